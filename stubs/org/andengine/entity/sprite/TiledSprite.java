// Stand-in for AndEngine's TiledSprite: a sprite showing one tile of a tiled region at a time.
package org.andengine.entity.sprite;

public class TiledSprite extends Sprite
{
    private int currentTileIndex;

    public TiledSprite(final float pX, final float pY, final org.andengine.opengl.texture.region.ITextureRegion pTextureRegion,
            final org.andengine.opengl.vbo.VertexBufferObjectManager pVertexBufferObjectManager)
    {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
    }

    /** setCurrentTileIndex */
    public void setCurrentTileIndex(final int pTileIndex)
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
        // A region that is not tiled counts as one tile in this stub; AndEngine's TiledSprite
        // accepts only a tiled texture region.
        return getTextureRegion() instanceof org.andengine.opengl.texture.region.ITiledTextureRegion
                ? ((org.andengine.opengl.texture.region.ITiledTextureRegion) getTextureRegion()).getTileCount() : 1;
    }
}
