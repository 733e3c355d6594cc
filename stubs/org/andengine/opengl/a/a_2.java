// Stand-in for AndEngine's Font: a size that texts measure themselves by (no glyphs are drawn).
package org.andengine.opengl.a;

public class a_2
{
    private final c fontManager;
    private final org.andengine.opengl.c.a.a.a_2 texture;
    private final float size;

    a_2(final c pFontManager, final org.andengine.opengl.c.a.a.a_2 pTexture, final float pSize)
    {
        fontManager = pFontManager;
        texture = pTexture;
        size = pSize;
    }

    /** load */
    public void d()
    {
        texture.f();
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
