/*
 * Zoom-out click handler for GameScene2: it sets the button to tile 0 and takes 0.1 off the camera
 * zoom, e.g. 1.0 to 0.9.
 */
package com.cylabex.tech.scene;

import org.andengine.entity.sprite.ButtonSprite;

class ZoomOutListenerV implements ButtonSprite.OnClickListener {
	final GameScene2 scene;
	ZoomOutListenerV(GameScene2 scene) {
		this.scene = scene;
	}
	@Override
	public void onClick(ButtonSprite bs, float x, float y) {
		scene.zoomOutButton.setCurrentTileIndex(0);
		scene.zoomCamera.setZoomFactor(scene.zoomCamera.getZoomFactor()-.1f);
	}
}
