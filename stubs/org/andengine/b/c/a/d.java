// Stand-in for AndEngine's RatioResolutionPolicy: the surface the game is laid out for.
package org.andengine.b.c.a;

public class d
{
    private final float width, height;

    public d(final float pWidth, final float pHeight)
    {
        width = pWidth;
        height = pHeight;
    }

    public float getWidth()
    {
        return width;
    }

    public float getHeight()
    {
        return height;
    }
}
