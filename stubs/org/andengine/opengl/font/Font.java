// Stand-in for AndEngine's Font: a size that texts measure themselves by (no glyphs are drawn).
package org.andengine.opengl.font;

public class Font
{
    private final FontManager fontManager;
    private final org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas texture;
    private final float size;

    Font(final FontManager pFontManager, final org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas pTexture, final float pSize)
    {
        fontManager = pFontManager;
        texture = pTexture;
        size = pSize;
    }

    /** load */
    public void load()
    {
        texture.load();
        fontManager.load(this);
    }

    public float getLineHeight()
    {
        return size * 1.2f;
    }

    public float getLetterWidth()
    {
        return size * 0.55f;
    }
}
