// Stand-in for AndEngine's SpriteBackground: a background that shows one sprite.
package org.andengine.entity.scene.background;

public class SpriteBackground extends Background
{
    private final org.andengine.entity.sprite.Sprite sprite;

    public SpriteBackground(final org.andengine.entity.sprite.Sprite pSprite)
    {
        super(0, 0, 0);
        sprite = pSprite;
    }
}
