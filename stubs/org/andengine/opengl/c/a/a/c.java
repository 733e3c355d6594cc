// Stand-in for AndEngine's BuildableBitmapTextureAtlas: images are packed when the atlas is built,
// which fails when they do not all fit; loading fails when one of them could not be read.
package org.andengine.opengl.c.a.a;

import java.util.ArrayList;

public class c implements org.andengine.opengl.c.a_2
{
    private final org.andengine.opengl.c.e textureManager;
    private final int width, height;
    private final ArrayList<int[]> sourceSizes = new ArrayList<int[]>();
    private String missingAsset;

    public c(final org.andengine.opengl.c.e pTextureManager, final int pWidth, final int pHeight,
            final org.andengine.opengl.c.b.a_2 pFormat, final org.andengine.opengl.c.f pOptions)
    {
        this(pTextureManager, pWidth, pHeight, pOptions);
    }

    public c(final org.andengine.opengl.c.e pTextureManager, final int pWidth, final int pHeight, final org.andengine.opengl.c.f pOptions)
    {
        textureManager = pTextureManager;
        width = pWidth;
        height = pHeight;
    }

    public int a()
    {
        return width;
    }

    public int b()
    {
        return height;
    }

    void addSource(final String pAssetPath, final int[] pSize)
    {
        if (pSize == null)
        {
            missingAsset = pAssetPath;
        }
        else
        {
            sourceSizes.add(pSize);
        }
    }

    /** build */
    public c a(final org.andengine.opengl.c.a.b.a.a_2 pBuilder) throws org.andengine.opengl.c.a.b.a.f
    {
        pBuilder.pack(width, height, sourceSizes);
        return this;
    }

    /** load */
    public void f()
    {
        if (missingAsset != null)
        {
            throw new IllegalStateException("AssetBitmapTextureAtlasSource(" + missingAsset + ") returned a null Bitmap.");
        }
        textureManager.load(this);
    }

    /** unload */
    public void g()
    {
        textureManager.unload(this);
    }
}
