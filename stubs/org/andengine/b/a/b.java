// Stand-in for AndEngine's Camera: the part of the scene on the 720x480 surface, and its HUD.
package org.andengine.b.a;

import org.andengine.engine.camera.hud.HUD;

public class b
{
    private float centerX, centerY;
    private final float width, height;
    private HUD hud;

    public b(final float pX, final float pY, final float pWidth, final float pHeight)
    {
        width = pWidth;
        height = pHeight;
        centerX = pX + pWidth / 2;
        centerY = pY + pHeight / 2;
    }

    /** getWidth: the width of scene the camera shows. */
    public float a()
    {
        return width;
    }

    public float getHeight()
    {
        return height;
    }

    public float getCenterX()
    {
        return centerX;
    }

    public float getCenterY()
    {
        return centerY;
    }

    /** setCenter */
    public void a(final float pCenterX, final float pCenterY)
    {
        centerX = pCenterX;
        centerY = pCenterY;
    }

    /** offsetCenter */
    public void b(final float pX, final float pY)
    {
        a(centerX + pX, centerY + pY);
    }

    public void a(final HUD pHUD)
    {
        hud = pHUD;
    }

    public org.andengine.b.a.a.a_2 n()
    {
        return (org.andengine.b.a.a.a_2) hud;
    }

    public void onUpdate(final float pSecondsElapsed)
    {
        if (hud != null)
        {
            hud.a(pSecondsElapsed);
        }
    }

    /** Surface point (origin top left, y down) to scene coordinates (y up). */
    public float[] surfaceToScene(final float pSurfaceX, final float pSurfaceY, final float pSurfaceWidth, final float pSurfaceHeight)
    {
        return new float[] {centerX - a() / 2 + pSurfaceX / pSurfaceWidth * a(),
                centerY - getHeight() / 2 + (1 - pSurfaceY / pSurfaceHeight) * getHeight()};
    }
}
