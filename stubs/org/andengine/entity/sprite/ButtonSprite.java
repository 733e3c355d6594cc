// Stand-in for AndEngine's ButtonSprite under its readable name: a touch down presses it, and a
// touch up on it while pressed is a click.
package org.andengine.entity.sprite;

public class ButtonSprite extends org.andengine.c.f.i
{
    public interface OnClickListener
    {
        void a(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY);
    }

    private final OnClickListener onClickListener;
    private boolean pressed;

    public ButtonSprite(final float pX, final float pY, final org.andengine.opengl.c.c.b pTextureRegion,
            final org.andengine.opengl.vbo.VertexBufferObjectManager pVertexBufferObjectManager, final OnClickListener pOnClickListener)
    {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        onClickListener = pOnClickListener;
    }

    @Override
    public boolean a(final org.andengine.input.a.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
    {
        if (pSceneTouchEvent.e() == org.andengine.input.a.a_2.ACTION_DOWN)
        {
            pressed = true;
        }
        else if (pSceneTouchEvent.e() == org.andengine.input.a.a_2.ACTION_CANCEL || !contains(pSceneTouchEvent.b(), pSceneTouchEvent.c()))
        {
            pressed = false;
        }
        else if (pSceneTouchEvent.g() && pressed)
        {
            pressed = false;
            onClick(pTouchAreaLocalX, pTouchAreaLocalY);
        }
        return true;
    }

    protected void onClick(final float pTouchAreaLocalX, final float pTouchAreaLocalY)
    {
        if (onClickListener != null)
        {
            onClickListener.a(this, pTouchAreaLocalX, pTouchAreaLocalY);
        }
    }
}
