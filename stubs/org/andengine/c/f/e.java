// Stand-in for AndEngine's ButtonSprite.OnClickListener.
package org.andengine.c.f;

public interface e
{
    void a(d pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY);
}
