// Stand-in for AndEngine's ScrollDetector, reading surface pixels as AndEngine's SurfaceScrollDetector
// does: reports scroll start, scroll and finish with the distances moved since the last report.
package org.andengine.input.a.b;

import org.andengine.input.a.a_2;

public class d
{
    private static final float TRIGGER_SCROLL_MINIMUM_DISTANCE = 10;

    private final e listener;
    private boolean enabled = true, triggering;
    private int pointerId = -1;
    private float lastX, lastY;

    protected d(final e pScrollDetectorListener)
    {
        listener = pScrollDetectorListener;
    }

    /** setEnabled */
    public void a(final boolean pEnabled)
    {
        enabled = pEnabled;
    }

    /** onTouchEvent */
    public boolean b(final a_2 pTouchEvent)
    {
        if (!enabled)
        {
            return false;
        }
        final float x = pTouchEvent.getMotionEvent().getX(pTouchEvent.getMotionEvent().findPointerIndex(pTouchEvent.getPointerID()));
        final float y = pTouchEvent.getMotionEvent().getY(pTouchEvent.getMotionEvent().findPointerIndex(pTouchEvent.getPointerID()));
        if (pTouchEvent.e() == a_2.ACTION_DOWN || (pTouchEvent.e() == a_2.ACTION_MOVE && pointerId == -1))
        {
            pointerId = pTouchEvent.getPointerID();
            lastX = x;
            lastY = y;
            triggering = false;
        }
        else if (pTouchEvent.e() == a_2.ACTION_MOVE && pointerId == pTouchEvent.getPointerID())
        {
            final float distanceX = x - lastX;
            final float distanceY = y - lastY;
            if (triggering || Math.abs(distanceX) > TRIGGER_SCROLL_MINIMUM_DISTANCE || Math.abs(distanceY) > TRIGGER_SCROLL_MINIMUM_DISTANCE)
            {
                if (triggering)
                {
                    listener.b(this, pointerId, distanceX, distanceY);
                }
                else
                {
                    listener.a(this, pointerId, distanceX, distanceY);
                }
                lastX = x;
                lastY = y;
                triggering = true;
            }
        }
        else if ((pTouchEvent.g() || pTouchEvent.e() == a_2.ACTION_CANCEL) && pointerId == pTouchEvent.getPointerID())
        {
            if (triggering)
            {
                listener.c(this, pointerId, x - lastX, y - lastY);
            }
            pointerId = -1;
        }
        return true;
    }
}
