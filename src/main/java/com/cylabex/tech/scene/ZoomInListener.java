/*
 * Click handler for the GameScene zoom-in button: each click shows tile 1 on the button and raises
 * the factor of the scene's ZoomCamera.
 */
package com.cylabex.tech.scene;

import org.andengine.entity.sprite.ButtonSprite;

/**
 * Each click adds 0.1 to camera.getZoomFactor(), e.g. 0.7 to 0.8.
 */
class ZoomInListener implements ButtonSprite.OnClickListener {
	final GameScene scene;

	ZoomInListener(GameScene scene) {
		this.scene = scene;
	}

	@Override
	public void onClick(ButtonSprite bs, float x, float y) {
		scene.zoomInButton.setCurrentTileIndex(1);
		scene.zoomCamera.setZoomFactor(scene.zoomCamera.getZoomFactor()+.1f);
	}
}
