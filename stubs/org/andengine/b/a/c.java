// Stand-in for AndEngine's ZoomCamera (with BoundCamera's bounds): the zoom shrinks the part of
// the scene shown, and while bounds are on the centre is kept inside them.
package org.andengine.b.a;

public class c extends b
{
    private float zoomFactor = 1;
    private float boundsXMin, boundsYMin, boundsXMax, boundsYMax;
    private boolean boundsEnabled;

    public c(final float pX, final float pY, final float pWidth, final float pHeight)
    {
        super(pX, pY, pWidth, pHeight);
    }

    @Override
    public float a()
    {
        return super.a() / zoomFactor;
    }

    @Override
    public float getHeight()
    {
        return super.getHeight() / zoomFactor;
    }

    public void a(final float pXMin, final float pYMin, final float pXMax, final float pYMax)
    {
        boundsXMin = pXMin;
        boundsYMin = pYMin;
        boundsXMax = pXMax;
        boundsYMax = pYMax;
    }

    public void a(final boolean pBoundsEnabled)
    {
        boundsEnabled = pBoundsEnabled;
    }

    public void d(final float pZoomFactor)
    {
        zoomFactor = pZoomFactor;
        a(getCenterX(), getCenterY());
    }

    public float t()
    {
        return zoomFactor;
    }

    @Override
    public void a(final float pCenterX, final float pCenterY)
    {
        if (!boundsEnabled)
        {
            super.a(pCenterX, pCenterY);
            return;
        }
        super.a(clamp(pCenterX, boundsXMin, boundsXMax, a()), clamp(pCenterY, boundsYMin, boundsYMax, getHeight()));
    }

    private static float clamp(final float pCenter, final float pMin, final float pMax, final float pSize)
    {
        if (pMax - pMin < pSize)
        {
            return (pMin + pMax) / 2;
        }
        return Math.max(pMin + pSize / 2, Math.min(pMax - pSize / 2, pCenter));
    }
}
