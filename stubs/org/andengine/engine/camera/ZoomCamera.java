// Stand-in for AndEngine's ZoomCamera (with BoundCamera's bounds): the zoom shrinks the part of
// the scene shown, and while bounds are on the centre is kept inside them.
package org.andengine.engine.camera;

/**
 * Zoom divides the shown width and height; with bounds on, setCenter keeps the view inside them,
 * or centred on smaller bounds. Zoom 2 halves 720 to 360.
 */
public class ZoomCamera extends Camera
{
    private float zoomFactor = 1;
    private float boundsXMin, boundsYMin, boundsXMax, boundsYMax;
    private boolean boundsEnabled;

    public ZoomCamera(final float pX, final float pY, final float pWidth, final float pHeight)
    {
        super(pX, pY, pWidth, pHeight);
    }

    @Override
    public float getWidth()
    {
        return super.getWidth() / zoomFactor;
    }

    @Override
    public float getHeight()
    {
        return super.getHeight() / zoomFactor;
    }

    public void setBounds(final float pXMin, final float pYMin, final float pXMax, final float pYMax)
    {
        boundsXMin = pXMin;
        boundsYMin = pYMin;
        boundsXMax = pXMax;
        boundsYMax = pYMax;
    }

    public void setBoundsEnabled(final boolean pBoundsEnabled)
    {
        boundsEnabled = pBoundsEnabled;
    }

    public void setZoomFactor(final float pZoomFactor)
    {
        zoomFactor = pZoomFactor;
        setCenter(getCenterX(), getCenterY());
    }

    public float getZoomFactor()
    {
        return zoomFactor;
    }

    @Override
    public void setCenter(final float pCenterX, final float pCenterY)
    {
        if (!boundsEnabled)
        {
            super.setCenter(pCenterX, pCenterY);
            return;
        }
        super.setCenter(clamp(pCenterX, boundsXMin, boundsXMax, getWidth()), clamp(pCenterY, boundsYMin, boundsYMax, getHeight()));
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
