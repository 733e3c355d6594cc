/*
 * Second link of the explosion sequence. TransitionTimer starts the explosion animation with this
 * listener, and when the animation ends the sprite is hidden and ClearAndLoadTask is queued. Only
 * the finish callback does anything.
 */
package com.cylabex.tech.scene;

import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;

class TransitionAnimListener implements IAnimationListener {
    final TransitionTimer timerOwner;

    TransitionAnimListener(TransitionTimer transitionTimer) {
        timerOwner = transitionTimer;
    }

    @Override
    public void onAnimationFinished(final org.andengine.entity.sprite.AnimatedSprite pAnimatedSprite)
    {
        // The sprite is hidden right away on the callback's thread. The detach and texture release
        // wait for the update thread, where scene changes run alongside the engine's update.
        pAnimatedSprite.setVisible(false);

        // Free the level and victory textures and call onVictory()
        timerOwner.scene.resources.engine.runOnUpdateThread(new ClearAndLoadTask(this));
    }
    @Override
    public void onAnimationStarted(final org.andengine.entity.sprite.AnimatedSprite pAnimatedSprite, final int pInitialLoopCount) {
    }
    @Override
    public void onAnimationFrameChanged(final org.andengine.entity.sprite.AnimatedSprite pAnimatedSprite, final int pOldFrameIndex, final int pNewFrameIndex) {
    }
    @Override
    public void onAnimationLoopFinished(final org.andengine.entity.sprite.AnimatedSprite pAnimatedSprite, final int pRemainingLoopCount, final int pInitialLoopCount) {
    }
}
