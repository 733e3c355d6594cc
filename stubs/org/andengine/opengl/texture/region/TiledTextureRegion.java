// Stand-in for AndEngine's TiledTextureRegion: an image cut into columns and rows of tiles.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion
{
    private final int columns, rows;

    public TiledTextureRegion(final org.andengine.opengl.texture.ITexture pTexture, final float pWidth, final float pHeight, final int pColumns, final int pRows)
    {
        super(pTexture, 0, 0, pWidth, pHeight, false);
        columns = pColumns;
        rows = pRows;
    }

    @Override
    public float getWidth()
    {
        return super.getWidth() / columns;
    }

    @Override
    public float getHeight()
    {
        return super.getHeight() / rows;
    }

    public int getTileCount()
    {
        return columns * rows;
    }
}
