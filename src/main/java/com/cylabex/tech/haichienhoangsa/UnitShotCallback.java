package com.cylabex.tech.haichienhoangsa;

import com.cylabex.tech.base.BaseScene;
import com.cylabex.tech.manager.SceneManager;
import com.cylabex.tech.scene.GameScene;
import com.cylabex.tech.scene.GameScene2;

import org.andengine.c.c_2;

class UnitShotCallback implements org.andengine.c.a.e
{

	final Unit owner;
	
	UnitShotCallback(final Unit value)
	{
		owner = value;
	}

	@Override
	public void b(final org.andengine.e.g.e<c_2> pModifier,final c_2 pShape)
	{
		// defeated is set at both start and end of the move.
		owner.defeated = true;
	}

	@Override
	public void a(final org.andengine.e.g.e<c_2> pModifier,final c_2 pShape)
	{
		owner.defeated = true;
		final BaseScene gc = SceneManager.getInstance().getCurrentScene();
        // On GameScene the cast applies to owner.q(), not gc. Any other scene is cast to
        // GameScene2.
        if(gc.getClass() == GameScene.class)
		{
	        ((GameScene) owner.q()).getCursor().e(false);
		}
        else
        {
        	((GameScene2)gc).getTargetMarker().e(false);
        }
        // Requires weaponSprite, built by updateVisuals(true, ...).
        owner.weaponSprite.e(false);
	}


}
