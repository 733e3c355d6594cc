// Stand-in for AndEngine's BitmapTextureAtlas: images placed at given positions, each of which must
// lie inside the atlas; loading fails when one of them could not be read.
package org.andengine.opengl.texture.atlas.bitmap;

public class BitmapTextureAtlas implements org.andengine.opengl.texture.ITexture
{
    private final org.andengine.opengl.texture.TextureManager textureManager;
    private final int width, height;
    private String missingAsset;

    public BitmapTextureAtlas(final org.andengine.opengl.texture.TextureManager pTextureManager, final int pWidth, final int pHeight,
            final org.andengine.opengl.texture.bitmap.BitmapTextureFormat pFormat, final org.andengine.opengl.texture.TextureOptions pOptions)
    {
        this(pTextureManager, pWidth, pHeight, pOptions);
    }

    public BitmapTextureAtlas(final org.andengine.opengl.texture.TextureManager pTextureManager, final int pWidth, final int pHeight, final org.andengine.opengl.texture.TextureOptions pOptions)
    {
        textureManager = pTextureManager;
        width = pWidth;
        height = pHeight;
    }

    public int getWidth()
    {
        return width;
    }

    public int getHeight()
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
    public void load()
    {
        // Fails here at once, while AndEngine reads the images only when the GL thread uploads the
        // texture, so there the error comes later, from that thread.
        if (missingAsset != null)
        {
            throw new IllegalStateException("AssetBitmapTextureAtlasSource(" + missingAsset + ") returned a null Bitmap.");
        }
        textureManager.load(this);
    }

    /** unload */
    public void unload()
    {
        textureManager.unload(this);
    }
}
