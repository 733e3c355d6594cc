// Stand-in for AndEngine's RatioResolutionPolicy: the surface the game is laid out for.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy
{
    private final float width, height;

    public RatioResolutionPolicy(final float pWidth, final float pHeight)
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
