// Stand-in for AndEngine's SurfaceScrollDetector.
package org.andengine.input.touch.detector;

public class SurfaceScrollDetector extends ScrollDetector
{
    public SurfaceScrollDetector(final IScrollDetectorListener pListener)
    {
        super(pListener);
    }
}
