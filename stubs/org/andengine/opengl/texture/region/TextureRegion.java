// Stand-in for AndEngine's TextureRegion: a rectangle of a texture.
package org.andengine.opengl.texture.region;

public class TextureRegion implements ITextureRegion
{
    private final org.andengine.opengl.texture.ITexture texture;
    private final float width, height;

    /**
     * Drops position and pRotated, which AndEngine keeps for texture coordinates.
     */
    public TextureRegion(final org.andengine.opengl.texture.ITexture pTexture, final float pX, final float pY, final float pWidth, final float pHeight,
            final boolean pRotated)
    {
        texture = pTexture;
        width = pWidth;
        height = pHeight;
    }

    public org.andengine.opengl.texture.ITexture getTexture()
    {
        return texture;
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
