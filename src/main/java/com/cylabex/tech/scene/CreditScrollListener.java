package com.cylabex.tech.scene;

class CreditScrollListener implements org.andengine.input.a.b.e
{
    final CreditScene scene;

    CreditScrollListener(CreditScene creditScene) {
        scene = creditScene;
    }

    @Override public void a(final org.andengine.input.a.b.d pScrollDetector, final int pPointerID, final float pDistanceX, final float pDistanceY) { }

    /**
     * The limit here is w() + 480, not the updater's 480 + w()/2 - 250. Past it the text snaps to
     * 0 and reachedEnd is set. Otherwise the text follows pDistanceY.
     */
    @Override
    public void b
    (
        final org.andengine.input.a.b.d pScrollDetector,
        final int pPointerID,
        final float pDistanceX,
        final float pDistanceY
    )
    {        
        if (CreditScene.creditsText.u() > (CreditScene.creditsText.w() + 480)) {
            CreditScene.reachedEnd = true;
        }
        if (CreditScene.creditsText.u() > (CreditScene.creditsText.w() + 480))
        {
            CreditScene.creditsText.c(CreditScene.creditsText.t(), 0);
        }
        else
        {
            CreditScene.creditsText.c(CreditScene.creditsText.t(), CreditScene.creditsText.u() - pDistanceY);
        }
    }
    
    @Override public void c(final org.andengine.input.a.b.d pScrollDetector, final int pPointerID, final float pDistanceX, final float pDistanceY) { }
}
