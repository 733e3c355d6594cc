/*
 * Timer callback that GameScene.startFadeIn schedules: two seconds in, it slides the HUD
 * background to y=240, adds an animated alert pointer at (50, 455), plays the alert sound if
 * enabled, then shows the story.
 */
package com.cylabex.tech.scene;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.sprite.AnimatedSprite;

import com.cylabex.tech.manager.AudioManager;

class StartCallback implements ITimerCallback {
	final GameScene scene;
	StartCallback(GameScene scene) {
		this.scene = scene;
	}
	@Override
	public void onTimePassed(TimerHandler pTimerHandler) {
		scene.scrollBackground();
		scene.pointer = new AnimatedSprite(50, 455, scene.resources.alertRegion,
				scene.resources.vbom);
		scene.pointer.animate(100L);
		if (AudioManager.isSoundEnabled()) scene.resources.alertSound.play();
		scene.gameLayer.attachChild(scene.pointer);
		scene.showStoryDialog();
	}
}
