// Stand-in for AndEngine's ScrollDetector.IScrollDetectorListener.
package org.andengine.input.a.b;

public interface e
{
    void a(d pScrollDetector, int pPointerID, float pDistanceX, float pDistanceY);

    void b(d pScrollDetector, int pPointerID, float pDistanceX, float pDistanceY);

    void c(d pScrollDetector, int pPointerID, float pDistanceX, float pDistanceY);
}
