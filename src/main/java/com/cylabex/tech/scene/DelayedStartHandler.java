package com.cylabex.tech.scene;

import com.cylabex.tech.manager.AudioManager;

class DelayedStartHandler implements org.andengine.b.b.c.a_2 {
    final GameScene2 scene;

    DelayedStartHandler(GameScene2 gameScene2) {
        scene = gameScene2;
    }

    /**
     * The start sound plays only when sound is enabled. The stage sprite is attached before
     * initPanel runs.
     */
    @Override
    public void a(final org.andengine.b.b.c.b pTimerHandler)
    {
        scene.fadeOverlay();

        scene.stageSprite = new org.andengine.c.f.a_2(50, 455, scene.resources.alertRegion, scene.resources.vbom);
        scene.stageSprite.a(100L);
        if(AudioManager.isSoundEnabled())
            scene.resources.alertSound.e();
        scene.worldScene.c(scene.stageSprite);
        
        scene.initPanel();
    }
}
