/*
 * Click handler for the GameScene zoom-out button: it shows tile 0, the tile createZoomButtons
 * gives it, then lowers the camera zoom.
 */
package com.cylabex.tech.scene;

import org.andengine.entity.sprite.ButtonSprite;

/**
 * Each click subtracts 0.1 from camera.getZoomFactor(), e.g. 0.7 to 0.6.
 */
class ZoomOutListener implements ButtonSprite.OnClickListener {
	final GameScene scene;
	ZoomOutListener(GameScene scene) {
		this.scene = scene;
	}
	@Override
	public void onClick(ButtonSprite bs, float x, float y) {
		scene.zoomOutButton.setCurrentTileIndex(0);
		scene.zoomCamera.setZoomFactor(scene.zoomCamera.getZoomFactor()-.1f);
	}
}
