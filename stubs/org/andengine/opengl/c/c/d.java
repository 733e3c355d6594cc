// Stand-in for AndEngine's TextureRegion: a rectangle of a texture.
package org.andengine.opengl.c.c;

public class d implements b
{
    private final org.andengine.opengl.c.a_2 texture;
    private final float width, height;

    public d(final org.andengine.opengl.c.a_2 pTexture, final float pX, final float pY, final float pWidth, final float pHeight,
            final boolean pRotated)
    {
        texture = pTexture;
        width = pWidth;
        height = pHeight;
    }

    public org.andengine.opengl.c.a_2 getTexture()
    {
        return texture;
    }

    public float b()
    {
        return width;
    }

    public float c()
    {
        return height;
    }
}
