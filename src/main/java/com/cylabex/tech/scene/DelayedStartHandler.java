/*
 * Timer callback that starts the level. It fades the overlay and adds a looping alert animation to
 * the world scene, with a sound if enabled. Then it builds the panel.
 */
package com.cylabex.tech.scene;

import com.cylabex.tech.manager.AudioManager;

class DelayedStartHandler implements org.andengine.engine.handler.timer.ITimerCallback {
    final GameScene2 scene;

    DelayedStartHandler(GameScene2 gameScene2) {
        scene = gameScene2;
    }

    @Override
    public void onTimePassed(final org.andengine.engine.handler.timer.TimerHandler pTimerHandler)
    {
        scene.fadeOverlay();

        scene.alertSprite = new org.andengine.entity.sprite.AnimatedSprite(50, 455, scene.resources.alertRegion, scene.resources.vbom);
        // Each frame lasts 100 ms, and this form of animate keeps looping.
        scene.alertSprite.animate(100L);
        if(AudioManager.isSoundEnabled())
            scene.resources.alertSound.play();
        scene.worldScene.attachChild(scene.alertSprite);
        
        scene.initPanel();
    }
}
