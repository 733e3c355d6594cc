/*
 * Listens to the missile flight built in Unit.attackTarget. At the start it shows flashSprite and,
 * when sound is on, plays the launch sound at volume 50. At the end it tests for a hit on the
 * linked unit and applies a shake and -50 health. It then puts the hidden sprite back at the
 * launch point, plays the explosion and schedules UnitFireEndCallback 1.5 s later.
 */
package com.cylabex.tech.haichienhoangsa;

import com.cylabex.tech.manager.AudioManager;

import org.andengine.entity.IEntity;

class UnitFireCallback implements org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener
{

	final Unit owner;
	private final float ux;
	private final float uy;
	
	UnitFireCallback(final Unit value,final float ux1,final float uy1)
	{
		owner = value;
		ux = ux1;
		uy = uy1;
	}

	@Override
	public void onModifierStarted(final org.andengine.util.modifier.IModifier<IEntity> pModifier, final IEntity pShape)
	{
		owner.flashSprite.setVisible(true);
		if(AudioManager.isSoundEnabled())
		{
		  owner.manager.missileLaunchSound.setVolume(50.0F);
		  owner.manager.missileLaunchSound.play();
		}
	    
	}

	@Override
	public void onModifierFinished(final org.andengine.util.modifier.IModifier<IEntity> pModifier, final IEntity pShape)
	{
		if(AudioManager.isSoundEnabled())owner.manager.missileLaunchSound.stop();
		 //Collision detection
		if(owner.linkedUnit != null)
		{
			// The hit is tested only once the flight ends, against the partner's bodySprite
			// through Unit.collidesWith.
			if(owner.flashSprite.collidesWith(owner.linkedUnit))
			{
				owner.linkedUnit.playShake();
				owner.linkedUnit.takeDamage(-50);
			}
		}
	 	owner.flashSprite.setPosition(ux, uy);
	 	final org.andengine.entity.sprite.AnimatedSprite makeBase = owner.flashSprite;
	 	makeBase.setVisible(false);
	 	if(AudioManager.isSoundEnabled())owner.manager.explosionSound.play();
	 	// busy stays true until this timer fires, so the same unit cannot launch again for 1.5 s
	 	// after impact.
	 	makeBase.registerUpdateHandler(new org.andengine.engine.handler.timer.TimerHandler(1.5f, new UnitFireEndCallback(this)));
	}

}
