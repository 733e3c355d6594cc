/*
 * Listens to the move built in Unit.fireAt. It marks the unit defeated when the move starts and
 * again when it ends. At the end it hides the scene's cursor or target marker, then the weapon
 * particles. Under GameScene the unit's parent must be the GameScene; any other scene must be a
 * GameScene2.
 */
package com.cylabex.tech.haichienhoangsa;

import com.cylabex.tech.base.BaseScene;
import com.cylabex.tech.manager.SceneManager;
import com.cylabex.tech.scene.GameScene;
import com.cylabex.tech.scene.GameScene2;

import org.andengine.entity.IEntity;

class UnitShotCallback implements org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener
{

	final Unit owner;
	
	UnitShotCallback(final Unit value)
	{
		owner = value;
	}

	@Override
	public void onModifierStarted(final org.andengine.util.modifier.IModifier<IEntity> pModifier,final IEntity pShape)
	{
		owner.defeated = true;
	}

	@Override
	public void onModifierFinished(final org.andengine.util.modifier.IModifier<IEntity> pModifier,final IEntity pShape)
	{
		owner.defeated = true;
		final BaseScene gc = SceneManager.getInstance().getCurrentScene();
        // On GameScene the cast applies to owner.getParent(), not gc. Any other scene is cast to
        // GameScene2.
        if(gc.getClass() == GameScene.class)
		{
	        ((GameScene) owner.getParent()).getCursor().setVisible(false);
		}
        else
        {
        	((GameScene2)gc).getTargetMarker().setVisible(false);
        }
        // weaponSprite exists only after updateVisuals was called with cannon true.
        owner.weaponSprite.setVisible(false);
	}


}
