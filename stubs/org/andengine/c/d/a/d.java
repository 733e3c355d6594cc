// Stand-in for AndEngine's SpriteBackground: a background that shows one sprite.
package org.andengine.c.d.a;

public class d extends a_2
{
    private final org.andengine.c.f.h sprite;

    public d(final org.andengine.c.f.h pSprite)
    {
        super(0, 0, 0);
        sprite = pSprite;
    }
}
