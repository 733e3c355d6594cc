// Stand-in for AndEngine's BuildableBitmapTextureAtlas: images are packed when the atlas is built,
// which fails when they do not all fit; loading fails when one of them could not be read.
package org.andengine.opengl.c.a.a;

import java.util.ArrayList;

public class c extends a_2
{
    private final ArrayList<int[]> sourceSizes = new ArrayList<int[]>();

    public c(final org.andengine.opengl.c.e pTextureManager, final int pWidth, final int pHeight,
            final org.andengine.opengl.c.b.a_2 pFormat, final org.andengine.opengl.c.f pOptions)
    {
        super(pTextureManager, pWidth, pHeight, pOptions);
    }

    public c(final org.andengine.opengl.c.e pTextureManager, final int pWidth, final int pHeight, final org.andengine.opengl.c.f pOptions)
    {
        super(pTextureManager, pWidth, pHeight, pOptions);
    }

    void addSource(final String pAssetPath, final int[] pSize)
    {
        if (pSize == null)
        {
            addSource(pAssetPath, null, 0, 0);
        }
        else
        {
            sourceSizes.add(pSize);
        }
    }

    /** build */
    public c a(final org.andengine.opengl.c.a.b.a.a_2 pBuilder) throws org.andengine.opengl.c.a.b.a.f
    {
        pBuilder.pack(a(), b(), sourceSizes);
        return this;
    }
}
