// Stand-in for AndEngine's Rectangle under its readable name; touches reach the readable hook.
package org.andengine.entity.primitive;

import org.andengine.input.touch.TouchEvent;

public class Rectangle extends org.andengine.c.c.d
{
    public Rectangle(final float pX, final float pY, final float pWidth, final float pHeight,
            final org.andengine.opengl.vbo.VertexBufferObjectManager pVertexBufferObjectManager)
    {
        super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
    }

    @Override
    public boolean a(final org.andengine.input.a.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
    {
        return a((TouchEvent) pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }

    public boolean a(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
    {
        return false;
    }
}
