package com.cylabex.tech.scene;

class TransitionTimer implements org.andengine.b.b.c.a_2 {
    final GameScene2 scene;

    TransitionTimer(GameScene2 gameScene2) {
        scene = gameScene2;
    }

    /**
     * The indicator is switched on before its 200 ms animation starts. The listener passed here
     * carries the transition on.
     */
    @Override
    public void a(final org.andengine.b.b.c.b pTimerHandler)
    {
        // Remove visual elements
        scene.rightHudSprite.z();
        scene.leftHudSprite.z();

        scene.indicatorSprite.e(true);
        scene.indicatorSprite.a(200L, false, new TransitionAnimListener(this));
    }
}
