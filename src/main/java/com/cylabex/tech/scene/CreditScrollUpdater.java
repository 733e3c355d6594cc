/*
 * Moves the credits text by increasing its y each frame while no drag is in progress, and stops
 * when the text passes its end.
 */
package com.cylabex.tech.scene;

class CreditScrollUpdater implements org.andengine.engine.handler.IUpdateHandler
{
    final CreditScene scene;

    CreditScrollUpdater(CreditScene creditScene) {
        scene = creditScene;
    }

    @Override public void onUpdate(final float pSecondsElapsed)
    {
        if(!CreditScene.isDragging) {
            // Scroll
            if (CreditScene.creditsText.getY() > (480 + (CreditScene.creditsText.getHeight() / 2) - 250)) {
                // On passing the end, the text parks at y = -110. isDragging is set so scrolling
                // stays paused until a touch's action-up clears it.
                CreditScene.creditsText.setPosition(CreditScene.creditsText.getX(), -110);
                CreditScene.isDragging = true;
                CreditScene.reachedEnd = true;
            } else {
                CreditScene.creditsText.setPosition(
                        CreditScene.creditsText.getX(),
                        CreditScene.creditsText.getY() + (float)CreditScene.toScrollDistance(8, pSecondsElapsed));
            }
        }
    }

    @Override public void reset() { }
}
