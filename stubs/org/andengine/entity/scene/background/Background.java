// Stand-in for AndEngine's Background: a colour, drawn by nobody.
package org.andengine.entity.scene.background;

public class Background
{
    private float red, green, blue;
    private boolean colorEnabled = true;

    public Background(final float pRed, final float pGreen, final float pBlue)
    {
        setColor(pRed, pGreen, pBlue);
    }

    public void setColor(final float pRed, final float pGreen, final float pBlue)
    {
        red = pRed;
        green = pGreen;
        blue = pBlue;
    }

    public void setColorEnabled(final boolean pColorEnabled)
    {
        colorEnabled = pColorEnabled;
    }
}
