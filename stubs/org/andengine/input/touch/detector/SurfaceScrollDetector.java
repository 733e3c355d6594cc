// Stand-in for AndEngine's SurfaceScrollDetector under its readable name.
package org.andengine.input.touch.detector;

public class SurfaceScrollDetector extends ScrollDetector
{
    public SurfaceScrollDetector(final IScrollDetectorListener pListener)
    {
        super(pListener);
    }
}
