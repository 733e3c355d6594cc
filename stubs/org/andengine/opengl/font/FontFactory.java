// Stand-in for AndEngine's FontFactory: builds a font from a typeface, no font file is read.
package org.andengine.opengl.font;

import android.graphics.Typeface;

public class FontFactory
{
    /** setAssetBasePath: fonts built from a typeface read no file, so the path is not used. */
    public static void setAssetBasePath(final String pAssetBasePath)
    {
    }

    public static Font create(final FontManager pFontManager, final org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas pTexture, final Typeface pTypeface,
            final float pSize, final boolean pAntiAlias, final int pColor)
    {
        return new Font(pFontManager, pTexture, pSize);
    }
}
