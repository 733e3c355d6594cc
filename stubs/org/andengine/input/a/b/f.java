// Stand-in for AndEngine's SurfaceScrollDetector.
package org.andengine.input.a.b;

public class f extends d
{
    public f(final e pScrollDetectorListener)
    {
        super(pScrollDetectorListener);
    }
}
