// Stand-in for AndEngine's TiledTextureRegion: an image cut into columns and rows of tiles.
package org.andengine.opengl.c.c;

public class f extends d implements c
{
    private final int columns, rows;

    public f(final org.andengine.opengl.c.a_2 pTexture, final float pWidth, final float pHeight, final int pColumns, final int pRows)
    {
        super(pTexture, 0, 0, pWidth, pHeight, false);
        columns = pColumns;
        rows = pRows;
    }

    @Override
    public float b()
    {
        return super.b() / columns;
    }

    @Override
    public float c()
    {
        return super.c() / rows;
    }

    public int getTileCount()
    {
        return columns * rows;
    }
}
