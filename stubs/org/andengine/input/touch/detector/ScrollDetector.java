// Stand-in for AndEngine's ScrollDetector, reading surface pixels as AndEngine's SurfaceScrollDetector
// does: reports scroll start, scroll and finish with the distances moved since the last report.
package org.andengine.input.touch.detector;

import org.andengine.input.touch.TouchEvent;

public class ScrollDetector
{
    private static final float TRIGGER_SCROLL_MINIMUM_DISTANCE = 10;

    private final IScrollDetectorListener listener;
    private boolean enabled = true, triggering;
    private int pointerId = -1;
    private float lastX, lastY;

    protected ScrollDetector(final IScrollDetectorListener pScrollDetectorListener)
    {
        listener = pScrollDetectorListener;
    }

    /** setEnabled */
    public void setEnabled(final boolean pEnabled)
    {
        enabled = pEnabled;
    }

    /** onTouchEvent */
    public boolean onTouchEvent(final TouchEvent pTouchEvent)
    {
        if (!enabled)
        {
            return false;
        }
        final float x = pTouchEvent.getMotionEvent().getX(pTouchEvent.getMotionEvent().findPointerIndex(pTouchEvent.getPointerID()));
        final float y = pTouchEvent.getMotionEvent().getY(pTouchEvent.getMotionEvent().findPointerIndex(pTouchEvent.getPointerID()));
        if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN || (pTouchEvent.getAction() == TouchEvent.ACTION_MOVE && pointerId == -1))
        {
            pointerId = pTouchEvent.getPointerID();
            lastX = x;
            lastY = y;
            triggering = false;
        }
        else if (pTouchEvent.getAction() == TouchEvent.ACTION_MOVE && pointerId == pTouchEvent.getPointerID())
        {
            final float distanceX = x - lastX;
            final float distanceY = y - lastY;
            if (triggering || Math.abs(distanceX) > TRIGGER_SCROLL_MINIMUM_DISTANCE || Math.abs(distanceY) > TRIGGER_SCROLL_MINIMUM_DISTANCE)
            {
                if (triggering)
                {
                    listener.onScroll(this, pointerId, distanceX, distanceY);
                }
                else
                {
                    listener.onScrollStarted(this, pointerId, distanceX, distanceY);
                }
                lastX = x;
                lastY = y;
                triggering = true;
            }
        }
        else if ((pTouchEvent.isActionUp() || pTouchEvent.getAction() == TouchEvent.ACTION_CANCEL) && pointerId == pTouchEvent.getPointerID())
        {
            if (triggering)
            {
                listener.onScrollFinished(this, pointerId, x - lastX, y - lastY);
            }
            pointerId = -1;
        }
        return true;
    }

    // Stand-in for AndEngine's ScrollDetector.IScrollDetectorListener.
    public interface IScrollDetectorListener
    {
        void onScrollStarted(ScrollDetector pScrollDetector, int pPointerID, float pDistanceX, float pDistanceY);

        void onScroll(ScrollDetector pScrollDetector, int pPointerID, float pDistanceX, float pDistanceY);

        void onScrollFinished(ScrollDetector pScrollDetector, int pPointerID, float pDistanceX, float pDistanceY);
    }
}
