package com.cylabex.tech.haichienhoangsa;

import com.cylabex.tech.base.BaseScene;
import com.cylabex.tech.manager.SceneManager;
import com.cylabex.tech.scene.GameScene;
import com.cylabex.tech.scene.GameScene2;

class UnitTouchSprite extends org.andengine.entity.sprite.Sprite
{

	final Unit owner;
	
	UnitTouchSprite( final Unit value,final float pX, final float pY,final org.andengine.opengl.texture.region.ITextureRegion region,final org.andengine.opengl.vbo.VertexBufferObjectManager engine)
	{
		super(pX, pY,region,engine);
		owner = value;
	}
	
	@Override
	public boolean onAreaTouched(final org.andengine.input.touch.TouchEvent pSceneTouchEvent,final float X,final float Y)
		{
		// Acts only when the parent getParent() is a Unit labelled "HQ". Every touch returns true, HQ or
		// not.
		if(((Unit)getParent()).getLabel().contains("HQ"))
		{
			owner.touched = true;
			owner.baseSprite.clearEntityModifiers();
			final BaseScene gc = SceneManager.getInstance().getCurrentScene();
	        // Any scene other than GameScene is cast to GameScene2.
	        if(gc.getClass() == GameScene.class)
			{
		        ((GameScene)gc).setSelected((Unit)getParent());
			}
	        else
	        {
	        	((GameScene2)gc).setSelectedUnit((Unit)getParent());
	        }
	        // setVisible(true) is called only when isVisible() reports false.
	        if(!owner.baseSprite.isVisible())owner.baseSprite.setVisible(true);
		}
		return true;
		}
}
