// Stand-in for AndEngine's PinchZoomDetector under its readable name (see org.andengine.input.a.b.b).
package org.andengine.input.touch.detector;

import org.andengine.input.touch.TouchEvent;

public class PinchZoomDetector extends org.andengine.input.a.b.b
{
    public interface IPinchZoomDetectorListener
    {
        void a(PinchZoomDetector pPinchZoomDetector, TouchEvent pTouchEvent);

        void a(PinchZoomDetector pPinchZoomDetector, TouchEvent pTouchEvent, float pZoomFactor);

        void b(PinchZoomDetector pPinchZoomDetector, TouchEvent pTouchEvent, float pZoomFactor);
    }

    public PinchZoomDetector(final IPinchZoomDetectorListener pListener)
    {
        super(new org.andengine.input.a.b.c()
        {
            public void a(final org.andengine.input.a.b.b pDetector, final org.andengine.input.a.a_2 pTouchEvent)
            {
                pListener.a((PinchZoomDetector) pDetector, (TouchEvent) pTouchEvent);
            }

            public void a(final org.andengine.input.a.b.b pDetector, final org.andengine.input.a.a_2 pTouchEvent, final float pZoomFactor)
            {
                pListener.a((PinchZoomDetector) pDetector, (TouchEvent) pTouchEvent, pZoomFactor);
            }

            public void b(final org.andengine.input.a.b.b pDetector, final org.andengine.input.a.a_2 pTouchEvent, final float pZoomFactor)
            {
                pListener.b((PinchZoomDetector) pDetector, (TouchEvent) pTouchEvent, pZoomFactor);
            }
        });
    }
}
