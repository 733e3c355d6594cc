package com.cylabex.tech.scene;

import org.andengine.entity.sprite.ButtonSprite;

/**
 * Same as ZoomInListener, but for GameScene2: +0.1 per click.
 */
class ZoomInListenerV implements ButtonSprite.OnClickListener {
	final GameScene2 scene;
	ZoomInListenerV(GameScene2 scene) {
		this.scene = scene;
	}
	@Override
	public void a(ButtonSprite bs, float x, float y) {
		scene.zoomInButton.a(1);
		scene.zoomCamera.d(scene.zoomCamera.t()+.1f);
	}
}
