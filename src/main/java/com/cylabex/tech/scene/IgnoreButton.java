/*
 * A HUD rectangle that starts the game when touched: any touch event on it calls
 * GameScene.startGame, which acts only once, and reports the touch handled.
 */
package com.cylabex.tech.scene;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class IgnoreButton extends Rectangle {
	final GameScene scene;
	IgnoreButton(GameScene scene, float pX, float pY, float pWidth, float pHeight,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
		this.scene = scene;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		scene.startGame();			
		return true;
	}
}
