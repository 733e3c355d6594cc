/*
 * Last step of the bomb explosion sequence. It runs on the update thread, detaches the explosion
 * sprite, drops two texture region references and then calls onVictory.
 */
package com.cylabex.tech.scene;

class ClearAndLoadTask implements Runnable {
    final TransitionAnimListener animListener;

    ClearAndLoadTask(TransitionAnimListener transitionAnimListener) {
        animListener = transitionAnimListener;
    }

    @Override
    public void run() {
        // Detach the indicator sprite
        animListener.timerOwner.scene.bombExplosionSprite.detachSelf();

        // Unload texture
        animListener.timerOwner.scene.resources.oilRigRegion = null;
        animListener.timerOwner.scene.resources.bombExplosionRegion = null;
        animListener.timerOwner.scene.onVictory();
    }
}
