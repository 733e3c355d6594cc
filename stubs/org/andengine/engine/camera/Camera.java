// Stand-in for AndEngine's Camera: the part of the scene on the 720x480 surface, and its HUD.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;

public class Camera
{
    private float centerX, centerY;
    private final float width, height;
    private HUD hud;

    public Camera(final float pX, final float pY, final float pWidth, final float pHeight)
    {
        width = pWidth;
        height = pHeight;
        centerX = pX + pWidth / 2;
        centerY = pY + pHeight / 2;
    }

    /** getWidth: the width of scene the camera shows. */
    public float getWidth()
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
    public void setCenter(final float pCenterX, final float pCenterY)
    {
        centerX = pCenterX;
        centerY = pCenterY;
    }

    /** offsetCenter */
    public void offsetCenter(final float pX, final float pY)
    {
        setCenter(centerX + pX, centerY + pY);
    }

    public void setHUD(final HUD pHUD)
    {
        hud = pHUD;
    }

    public org.andengine.engine.camera.hud.HUD getHUD()
    {
        return hud;
    }

    public void onUpdate(final float pSecondsElapsed)
    {
        if (hud != null)
        {
            hud.onUpdate(pSecondsElapsed);
        }
    }

    /** Surface point (origin top left, y down) to scene coordinates (y up). */
    public float[] surfaceToScene(final float pSurfaceX, final float pSurfaceY, final float pSurfaceWidth, final float pSurfaceHeight)
    {
        return new float[] {centerX - getWidth() / 2 + pSurfaceX / pSurfaceWidth * getWidth(),
                centerY - getHeight() / 2 + (1 - pSurfaceY / pSurfaceHeight) * getHeight()};
    }
}
