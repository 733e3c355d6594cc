// Stand-in for AndEngine's BuildableBitmapTextureAtlas: images are packed when the atlas is built,
// which fails when they do not all fit; loading fails when one of them could not be read.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;

public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas
{
    private final ArrayList<int[]> sourceSizes = new ArrayList<int[]>();

    public BuildableBitmapTextureAtlas(final org.andengine.opengl.texture.TextureManager pTextureManager, final int pWidth, final int pHeight,
            final org.andengine.opengl.texture.bitmap.BitmapTextureFormat pFormat, final org.andengine.opengl.texture.TextureOptions pOptions)
    {
        super(pTextureManager, pWidth, pHeight, pOptions);
    }

    public BuildableBitmapTextureAtlas(final org.andengine.opengl.texture.TextureManager pTextureManager, final int pWidth, final int pHeight, final org.andengine.opengl.texture.TextureOptions pOptions)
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
    public BuildableBitmapTextureAtlas build(final org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder pBuilder) throws org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException
    {
        pBuilder.pack(getWidth(), getHeight(), sourceSizes);
        return this;
    }
}
