/*
 * Moves the credits text while the user drags. CreditTouchListener feeds touch events to the
 * detector that calls this listener. Only onScroll acts; scroll start and finish are ignored.
 */
package com.cylabex.tech.scene;

class CreditScrollListener implements org.andengine.input.touch.detector.ScrollDetector.IScrollDetectorListener
{
    final CreditScene scene;

    CreditScrollListener(CreditScene creditScene) {
        scene = creditScene;
    }

    @Override public void onScrollStarted(final org.andengine.input.touch.detector.ScrollDetector pScrollDetector, final int pPointerID, final float pDistanceX, final float pDistanceY) { }

    /**
     * The limit here is getHeight() + 480, not the updater's 480 + getHeight()/2 - 250. Past it the text snaps to
     * 0 and reachedEnd is set. Otherwise the text follows pDistanceY.
     */
    @Override
    public void onScroll
    (
        final org.andengine.input.touch.detector.ScrollDetector pScrollDetector,
        final int pPointerID,
        final float pDistanceX,
        final float pDistanceY
    )
    {        
        // This listener only sets reachedEnd and never clears it; initScene resets it.
        if (CreditScene.creditsText.getY() > (CreditScene.creditsText.getHeight() + 480)) {
            CreditScene.reachedEnd = true;
        }
        // Past the limit, this event's drag is not applied and the text jumps back to y = 0.
        if (CreditScene.creditsText.getY() > (CreditScene.creditsText.getHeight() + 480))
        {
            CreditScene.creditsText.setPosition(CreditScene.creditsText.getX(), 0);
        }
        else
        {
            // The text moves opposite to pDistanceY: a pDistanceY of 12 lowers y by 12.
            CreditScene.creditsText.setPosition(CreditScene.creditsText.getX(), CreditScene.creditsText.getY() - pDistanceY);
        }
    }
    
    @Override public void onScrollFinished(final org.andengine.input.touch.detector.ScrollDetector pScrollDetector, final int pPointerID, final float pDistanceX, final float pDistanceY) { }
}
