// Stand-in for AndEngine's SpriteMenuItem.
package org.andengine.c.d.b.b;

public class b extends org.andengine.c.f.h implements a_2
{
    private final int id;

    public b(final int pID, final org.andengine.opengl.c.c.b pTextureRegion,
            final org.andengine.opengl.vbo.VertexBufferObjectManager pVertexBufferObjectManager)
    {
        super(0, 0, pTextureRegion, pVertexBufferObjectManager);
        id = pID;
    }

    public int a()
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
