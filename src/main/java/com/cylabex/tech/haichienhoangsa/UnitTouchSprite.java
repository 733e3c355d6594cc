package com.cylabex.tech.haichienhoangsa;

import com.cylabex.tech.base.BaseScene;
import com.cylabex.tech.manager.SceneManager;
import com.cylabex.tech.scene.GameScene;
import com.cylabex.tech.scene.GameScene2;

class UnitTouchSprite extends org.andengine.c.f.h
{

	final Unit owner;
	
	UnitTouchSprite( final Unit value,final float pX, final float pY,final org.andengine.opengl.c.c.b region,final org.andengine.opengl.d.e engine)
	{
		super(pX, pY,region,engine);
		owner = value;
	}
	
	@Override
	public boolean a(final org.andengine.input.a.a_2 pSceneTouchEvent,final float X,final float Y)
		{
		// Acts only when the parent q() is a Unit labelled "HQ". Every touch returns true, HQ or
		// not.
		if(((Unit)q()).getLabel().contains("HQ"))
		{
			owner.touched = true;
			owner.baseSprite.D();
			final BaseScene gc = SceneManager.getInstance().getCurrentScene();
	        // Any scene other than GameScene is cast to GameScene2.
	        if(gc.getClass() == GameScene.class)
			{
		        ((GameScene)gc).setSelected((Unit)q());
			}
	        else
	        {
	        	((GameScene2)gc).setSelectedUnit((Unit)q());
	        }
	        // e(true) is called only when o() reports false.
	        if(!owner.baseSprite.o())owner.baseSprite.e(true);
		}
		return true;
		}
}
