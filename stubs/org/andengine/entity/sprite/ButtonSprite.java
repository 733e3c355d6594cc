// Stand-in for AndEngine's ButtonSprite: a touch down presses it, and a
// touch up on it while pressed is a click.
package org.andengine.entity.sprite;

public class ButtonSprite extends org.andengine.entity.sprite.TiledSprite
{
    public interface OnClickListener
    {
        void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY);
    }

    private final OnClickListener onClickListener;
    private boolean pressed;

    public ButtonSprite(final float pX, final float pY, final org.andengine.opengl.texture.region.ITextureRegion pTextureRegion,
            final org.andengine.opengl.vbo.VertexBufferObjectManager pVertexBufferObjectManager, final OnClickListener pOnClickListener)
    {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        onClickListener = pOnClickListener;
    }

    @Override
    public boolean onAreaTouched(final org.andengine.input.touch.TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
    {
        if (pSceneTouchEvent.getAction() == org.andengine.input.touch.TouchEvent.ACTION_DOWN)
        {
            // In this stub a press only sets this flag and the shown tile stays as it is;
            // AndEngine's ButtonSprite also switches to its pressed tile when the tiled region has
            // one, and back to the normal tile when released.
            pressed = true;
        }
        else if (pSceneTouchEvent.getAction() == org.andengine.input.touch.TouchEvent.ACTION_CANCEL || !contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()))
        {
            pressed = false;
        }
        else if (pSceneTouchEvent.isActionUp() && pressed)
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
            onClickListener.onClick(this, pTouchAreaLocalX, pTouchAreaLocalY);
        }
    }
}
