// Stand-in for AndEngine's FontFactory: builds a font from a typeface, no font file is read.
package org.andengine.opengl.a;

import android.graphics.Typeface;

public class b
{
    /** setAssetBasePath: fonts built from a typeface read no file, so the path is not used. */
    public static void a(final String pAssetBasePath)
    {
    }

    public static a_2 a(final c pFontManager, final org.andengine.opengl.c.a.a.a_2 pTexture, final Typeface pTypeface,
            final float pSize, final boolean pAntiAlias, final int pColor)
    {
        return new a_2(pFontManager, pTexture, pSize);
    }
}
