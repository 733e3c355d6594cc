// Stand-in for AndEngine's TouchEvent under its readable name; the engine creates only these.
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent extends org.andengine.input.a.a_2
{
    public TouchEvent(final float pX, final float pY, final int pAction, final int pPointerId, final MotionEvent pMotionEvent)
    {
        super(pX, pY, pAction, pPointerId, pMotionEvent);
    }
}
