package com.cylabex.tech.haichienhoangsa;

import com.cylabex.tech.manager.AudioManager;

import org.andengine.c.c_2;

/**
 * Callbacks for the missile flight started in attackTarget.
 */
class UnitFireCallback implements org.andengine.c.a.e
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
	public void b(final org.andengine.e.g.e<c_2> pModifier, final c_2 pShape)
	{
		owner.flashSprite.e(true);
		if(AudioManager.isSoundEnabled())
		{
		  owner.manager.missileLaunchSound.a(50.0F);
		  owner.manager.missileLaunchSound.e();
		}
	    
	}

	@Override
	public void a(final org.andengine.e.g.e<c_2> pModifier, final c_2 pShape)
	{
		if(AudioManager.isSoundEnabled())owner.manager.missileLaunchSound.h();
		 //Collision detection
		if(owner.linkedUnit != null)
		{
			// A hit counts only if flashSprite collides with linkedUnit at flight end. Each hit
			// does -50, so 20 hits take 1000 to 0.
			if(owner.flashSprite.a(owner.linkedUnit))
			{
				owner.linkedUnit.playShake();
				owner.linkedUnit.takeDamage(-50);
			}
		}
	 	// Returns the missile to its launch point for the next shot.
	 	owner.flashSprite.c(ux, uy);
	 	final org.andengine.c.f.a_2 makeBase = owner.flashSprite;
	 	makeBase.e(false);
	 	if(AudioManager.isSoundEnabled())owner.manager.explosionSound.e();
	 	// busy stays set for 1.5 s more, blocking attackTarget until then.
	 	makeBase.a(new org.andengine.b.b.c.b(1.5f, new UnitFireEndCallback(this)));
	}

}
