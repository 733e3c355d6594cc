// Stand-in for AndEngine's Font: a typeface at a size; texts measure themselves by it.
package org.andengine.opengl.a;

import android.graphics.Typeface;

public class a_2
{
    private final c fontManager;
    private final org.andengine.opengl.c.a.a.a_2 texture;
    private final Typeface typeface;
    private final float size;

    a_2(final c pFontManager, final org.andengine.opengl.c.a.a.a_2 pTexture, final Typeface pTypeface, final float pSize)
    {
        fontManager = pFontManager;
        texture = pTexture;
        typeface = pTypeface;
        size = pSize;
    }

    /** load */
    public void d()
    {
        texture.f();
        fontManager.load(this);
    }

    public Typeface getTypeface()
    {
        return typeface;
    }

    public float getSize()
    {
        return size;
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
