// Stand-in for AndEngine's Background: a colour, drawn by nobody.
package org.andengine.c.d.a;

public class a_2
{
    private float red, green, blue;
    private boolean colorEnabled = true;

    public a_2(final float pRed, final float pGreen, final float pBlue)
    {
        a(pRed, pGreen, pBlue);
    }

    public void a(final float pRed, final float pGreen, final float pBlue)
    {
        red = pRed;
        green = pGreen;
        blue = pBlue;
    }

    public void a(final boolean pColorEnabled)
    {
        colorEnabled = pColorEnabled;
    }
}
