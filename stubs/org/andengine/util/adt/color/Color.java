// Stand-in for AndEngine's Color.
package org.andengine.util.adt.color;

public class Color
{
    public static final Color WHITE = new Color(1, 1, 1, 1);
    public static final Color BLACK = new Color(0, 0, 0, 1);
    public static final Color RED = new Color(1, 0, 0, 1);
    public static final Color YELLOW = new Color(1, 1, 0, 1);
    public static final Color GREEN = new Color(0, 1, 0, 1);

    private final float red, green, blue, alpha;

    /**
     * Protected and immutable here; AndEngine's Color has a public constructor and setters.
     */
    protected Color(final float pRed, final float pGreen, final float pBlue, final float pAlpha)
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
