// Stand-in for AndEngine's PinchZoomDetector: with two fingers down, reports the zoom factor as the
// finger distance over the distance when the pinch started.
package org.andengine.input.touch.detector;

import android.view.MotionEvent;

import org.andengine.input.touch.TouchEvent;

/**
 * AndEngine's PinchZoomDetector extends BaseDetector, so it can be switched off with setEnabled.
 * This stub has no enabled flag: onTouchEvent handles every event and always returns true.
 */
public class PinchZoomDetector
{
    private static final float TRIGGER_PINCHZOOM_MINIMUM_DISTANCE = 10;

    private final IPinchZoomDetectorListener listener;
    private boolean zooming;
    private float initialDistance, currentDistance;

    public PinchZoomDetector(final IPinchZoomDetectorListener pPinchZoomDetectorListener)
    {
        listener = pPinchZoomDetectorListener;
    }

    /** isZooming */
    public boolean isZooming()
    {
        return zooming;
    }

    /** onTouchEvent */
    public boolean onTouchEvent(final TouchEvent pTouchEvent)
    {
        final MotionEvent motionEvent = pTouchEvent.getMotionEvent();
        switch (motionEvent.getActionMasked())
        {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (!zooming && motionEvent.getPointerCount() >= 2)
                {
                    initialDistance = currentDistance = distance(motionEvent);
                    if (initialDistance > TRIGGER_PINCHZOOM_MINIMUM_DISTANCE)
                    {
                        zooming = true;
                        listener.onPinchZoomStarted(this, pTouchEvent);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (zooming)
                {
                    if (motionEvent.getPointerCount() >= 2)
                    {
                        currentDistance = distance(motionEvent);
                        if (currentDistance > TRIGGER_PINCHZOOM_MINIMUM_DISTANCE)
                        {
                            listener.onPinchZoom(this, pTouchEvent, currentDistance / initialDistance);
                        }
                    }
                    else
                    {
                        zooming = false;
                        listener.onPinchZoomFinished(this, pTouchEvent, currentDistance / initialDistance);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (zooming)
                {
                    zooming = false;
                    listener.onPinchZoomFinished(this, pTouchEvent, currentDistance / initialDistance);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private static float distance(final MotionEvent pMotionEvent)
    {
        return (float) Math.hypot(pMotionEvent.getX(0) - pMotionEvent.getX(1), pMotionEvent.getY(0) - pMotionEvent.getY(1));
    }

    // Stand-in for AndEngine's PinchZoomDetector.IPinchZoomDetectorListener.
    public interface IPinchZoomDetectorListener
    {
        void onPinchZoomStarted(PinchZoomDetector pPinchZoomDetector, TouchEvent pTouchEvent);

        void onPinchZoom(PinchZoomDetector pPinchZoomDetector, TouchEvent pTouchEvent, float pZoomFactor);

        void onPinchZoomFinished(PinchZoomDetector pPinchZoomDetector, TouchEvent pTouchEvent, float pZoomFactor);
    }
}
