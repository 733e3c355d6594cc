// Stand-in for AndEngine's TiledSprite: a sprite showing one tile of a tiled region at a time.
package org.andengine.c.f;

public class i extends h
{
    private int currentTileIndex;

    public i(final float pX, final float pY, final org.andengine.opengl.c.c.b pTextureRegion,
            final org.andengine.opengl.vbo.VertexBufferObjectManager pVertexBufferObjectManager)
    {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
    }

    /** setCurrentTileIndex */
    public void a(final int pTileIndex)
    {
        if (pTileIndex < 0 || pTileIndex >= getTileCount())
        {
            throw new IllegalArgumentException("Tile index " + pTileIndex + " outside 0.." + (getTileCount() - 1));
        }
        currentTileIndex = pTileIndex;
    }

    public int getCurrentTileIndex()
    {
        return currentTileIndex;
    }

    public int getTileCount()
    {
        return getTextureRegion() instanceof org.andengine.opengl.c.c.c
                ? ((org.andengine.opengl.c.c.c) getTextureRegion()).getTileCount() : 1;
    }
}
