// Stand-in for AndEngine's ButtonSprite (see org.andengine.entity.sprite.ButtonSprite); takes either
// listener type.
package org.andengine.c.f;

public class d extends org.andengine.entity.sprite.ButtonSprite
{
    private final e onClickListener;

    public d(final float pX, final float pY, final org.andengine.opengl.c.c.b pTextureRegion,
            final org.andengine.opengl.vbo.VertexBufferObjectManager pVertexBufferObjectManager, final e pOnClickListener)
    {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager, (OnClickListener) null);
        onClickListener = pOnClickListener;
    }

    public d(final float pX, final float pY, final org.andengine.opengl.c.c.b pTextureRegion,
            final org.andengine.opengl.vbo.VertexBufferObjectManager pVertexBufferObjectManager, final OnClickListener pOnClickListener)
    {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager, pOnClickListener);
        onClickListener = null;
    }

    @Override
    protected void onClick(final float pTouchAreaLocalX, final float pTouchAreaLocalY)
    {
        super.onClick(pTouchAreaLocalX, pTouchAreaLocalY);
        if (onClickListener != null)
        {
            onClickListener.a(this, pTouchAreaLocalX, pTouchAreaLocalY);
        }
    }
}
