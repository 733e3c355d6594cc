// Stand-in for AndEngine's AnimatedSprite under its readable name.
package org.andengine.entity.sprite;

public class AnimatedSprite extends org.andengine.c.f.a_2
{
    public AnimatedSprite(final float pX, final float pY, final org.andengine.opengl.c.c.b pTextureRegion,
            final org.andengine.opengl.vbo.VertexBufferObjectManager pVertexBufferObjectManager)
    {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
    }
}
