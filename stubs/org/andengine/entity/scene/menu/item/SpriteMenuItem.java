// Stand-in for AndEngine's SpriteMenuItem.
package org.andengine.entity.scene.menu.item;

public class SpriteMenuItem extends org.andengine.entity.sprite.Sprite implements IMenuItem
{
    private final int id;

    public SpriteMenuItem(final int pID, final org.andengine.opengl.texture.region.ITextureRegion pTextureRegion,
            final org.andengine.opengl.vbo.VertexBufferObjectManager pVertexBufferObjectManager)
    {
        super(0, 0, pTextureRegion, pVertexBufferObjectManager);
        id = pID;
    }

    public int getID()
    {
        return id;
    }

    public void onSelected()
    {
    }

    public void onUnselected()
    {
    }
}
