// Stand-in for AndEngine's TextureRegion under its readable name.
package org.andengine.opengl.texture.region;

public class TextureRegion extends org.andengine.opengl.c.c.d implements ITextureRegion
{
    public TextureRegion(final org.andengine.opengl.texture.ITexture pTexture, final float pX, final float pY, final float pWidth,
            final float pHeight, final boolean pRotated)
    {
        super(pTexture, pX, pY, pWidth, pHeight, pRotated);
    }
}
