// Stand-in for AndEngine's Rectangle: a coloured entity of the given size that can be a touch area.
package org.andengine.entity.primitive;

public class Rectangle extends org.andengine.entity.Entity implements org.andengine.entity.scene.ITouchArea
{
    public Rectangle(final float pX, final float pY, final float pWidth, final float pHeight,
            final org.andengine.opengl.vbo.VertexBufferObjectManager pVertexBufferObjectManager)
    {
        super(pX, pY);
        setSize(pWidth, pHeight);
    }

    /** onAreaTouched: a plain rectangle leaves the touch to others. */
    public boolean onAreaTouched(final org.andengine.input.touch.TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
    {
        return false;
    }
}
