/*
 * Timer callback that starts the bomb explosion. It removes the alert and bomb sprites, then shows
 * the explosion and plays it once at 200 ms per frame, with TransitionAnimListener handling its
 * end.
 */
package com.cylabex.tech.scene;

class TransitionTimer implements org.andengine.engine.handler.timer.ITimerCallback {
    final GameScene2 scene;

    TransitionTimer(GameScene2 gameScene2) {
        scene = gameScene2;
    }

    @Override
    public void onTimePassed(final org.andengine.engine.handler.timer.TimerHandler pTimerHandler)
    {
        // Remove visual elements
        scene.c4AlertSprite.detachSelf();
        scene.bombSprite.detachSelf();

        scene.bombExplosionSprite.setVisible(true);
        scene.bombExplosionSprite.animate(200L, false, new TransitionAnimListener(this));
    }
}
