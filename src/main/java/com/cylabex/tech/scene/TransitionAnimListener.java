package com.cylabex.tech.scene;

import org.andengine.c.f.b_2;

class TransitionAnimListener implements b_2 {
    final TransitionTimer timerOwner;

    TransitionAnimListener(TransitionTimer transitionTimer) {
        timerOwner = transitionTimer;
    }

    /**
     * Only this single-argument overload acts. The texture release is posted through the engine
     * instead of running inside this callback. The loop and frame callbacks stay empty.
     */
    @Override
    public void a(final org.andengine.c.f.a_2 pAnimatedSprite)
    {
        pAnimatedSprite.e(false);

        // Free the level and victory textures and call onVictory()
        timerOwner.scene.resources.engine.a(new ClearAndLoadTask(this));
    }
    @Override
    public void a(final org.andengine.c.f.a_2 pAnimatedSprite, final int pInitialLoopCount) {
    }
    @Override
    public void a(final org.andengine.c.f.a_2 pAnimatedSprite, final int pOldFrameIndex, final int pNewFrameIndex) {
    }
    @Override
    public void b(final org.andengine.c.f.a_2 pAnimatedSprite, final int pRemainingLoopCount, final int pInitialLoopCount) {
    }
}
