// Stand-in for AndEngine's ScrollDetector under its readable name (see org.andengine.input.a.b.d).
package org.andengine.input.touch.detector;

import org.andengine.input.touch.TouchEvent;

public class ScrollDetector extends org.andengine.input.a.b.d
{
    public interface IScrollDetectorListener
    {
        void a(ScrollDetector pScrollDetector, int pPointerID, float pDistanceX, float pDistanceY);

        void b(ScrollDetector pScrollDetector, int pPointerID, float pDistanceX, float pDistanceY);

        void c(ScrollDetector pScrollDetector, int pPointerID, float pDistanceX, float pDistanceY);
    }

    public ScrollDetector(final IScrollDetectorListener pListener)
    {
        super(new org.andengine.input.a.b.e()
        {
            public void a(final org.andengine.input.a.b.d pDetector, final int pPointerID, final float pDistanceX, final float pDistanceY)
            {
                pListener.a((ScrollDetector) pDetector, pPointerID, pDistanceX, pDistanceY);
            }

            public void b(final org.andengine.input.a.b.d pDetector, final int pPointerID, final float pDistanceX, final float pDistanceY)
            {
                pListener.b((ScrollDetector) pDetector, pPointerID, pDistanceX, pDistanceY);
            }

            public void c(final org.andengine.input.a.b.d pDetector, final int pPointerID, final float pDistanceX, final float pDistanceY)
            {
                pListener.c((ScrollDetector) pDetector, pPointerID, pDistanceX, pDistanceY);
            }
        });
    }
}
