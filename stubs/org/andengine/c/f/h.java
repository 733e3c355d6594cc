// Stand-in for AndEngine's Sprite (see org.andengine.entity.sprite.Sprite).
package org.andengine.c.f;

public class h extends org.andengine.entity.sprite.Sprite
{
    public h(final float pX, final float pY, final org.andengine.opengl.c.c.b pTextureRegion,
            final org.andengine.opengl.vbo.VertexBufferObjectManager pVertexBufferObjectManager)
    {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
    }
}
