// Stand-in for AndEngine's Color.
package org.andengine.e.a.c;

public class a_2
{
    public static final a_2 a = new a_2(1, 1, 1, 1);
    public static final a_2 b_3 = new a_2(0, 0, 0, 1);
    public static final a_2 c = new a_2(1, 0, 0, 1);
    public static final a_2 d = new a_2(1, 1, 0, 1);
    public static final a_2 e = new a_2(0, 1, 0, 1);

    private final float red, green, blue, alpha;

    protected a_2(final float pRed, final float pGreen, final float pBlue, final float pAlpha)
    {
        red = pRed;
        green = pGreen;
        blue = pBlue;
        alpha = pAlpha;
    }

    public float getRed()
    {
        return red;
    }

    public float getGreen()
    {
        return green;
    }

    public float getBlue()
    {
        return blue;
    }

    public float getAlpha()
    {
        return alpha;
    }
}
