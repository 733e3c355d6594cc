// Stand-in for AndEngine's Rectangle: a coloured entity of the given size that can be a touch area.
package org.andengine.c.c;

public class d extends org.andengine.c.a_2 implements org.andengine.entity.scene.ITouchArea
{
    public d(final float pX, final float pY, final float pWidth, final float pHeight,
            final org.andengine.opengl.vbo.VertexBufferObjectManager pVertexBufferObjectManager)
    {
        super(pX, pY);
        d(pWidth, pHeight);
    }

    /** onAreaTouched: a plain rectangle leaves the touch to others. */
    public boolean a(final org.andengine.input.a.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
    {
        return false;
    }
}
