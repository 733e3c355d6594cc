// Stand-in for AndEngine's BitmapTextureAtlas: images placed at given positions, each of which must
// lie inside the atlas; loading fails when one of them could not be read.
package org.andengine.opengl.c.a.a;

public class a_2 implements org.andengine.opengl.c.a_2
{
    private final org.andengine.opengl.c.e textureManager;
    private final int width, height;
    private String missingAsset;

    public a_2(final org.andengine.opengl.c.e pTextureManager, final int pWidth, final int pHeight,
            final org.andengine.opengl.c.b.a_2 pFormat, final org.andengine.opengl.c.f pOptions)
    {
        this(pTextureManager, pWidth, pHeight, pOptions);
    }

    public a_2(final org.andengine.opengl.c.e pTextureManager, final int pWidth, final int pHeight, final org.andengine.opengl.c.f pOptions)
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

    void addSource(final String pAssetPath, final int[] pSize, final int pX, final int pY)
    {
        if (pSize == null)
        {
            missingAsset = pAssetPath;
        }
        else if (pX < 0 || pY < 0 || pX + pSize[0] > width || pY + pSize[1] > height)
        {
            throw new IllegalArgumentException("Supplied pTextureAtlasSource must not exceed bounds of Texture: " + pAssetPath);
        }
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
