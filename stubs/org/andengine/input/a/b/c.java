// Stand-in for AndEngine's PinchZoomDetector.IPinchZoomDetectorListener.
package org.andengine.input.a.b;

public interface c
{
    void a(b pPinchZoomDetector, org.andengine.input.a.a_2 pTouchEvent);

    void a(b pPinchZoomDetector, org.andengine.input.a.a_2 pTouchEvent, float pZoomFactor);

    void b(b pPinchZoomDetector, org.andengine.input.a.a_2 pTouchEvent, float pZoomFactor);
}
