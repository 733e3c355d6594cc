/*
 * Zoom-in click handler for GameScene2: it sets the button to tile 1 and adds 0.1 to the camera
 * zoom, e.g. 1.0 to 1.1.
 */
package com.cylabex.tech.scene;

import org.andengine.entity.sprite.ButtonSprite;

class ZoomInListenerV implements ButtonSprite.OnClickListener {
	final GameScene2 scene;
	ZoomInListenerV(GameScene2 scene) {
		this.scene = scene;
	}
	@Override
	public void onClick(ButtonSprite bs, float x, float y) {
		scene.zoomInButton.setCurrentTileIndex(1);
		scene.zoomCamera.setZoomFactor(scene.zoomCamera.getZoomFactor()+.1f);
	}
}
