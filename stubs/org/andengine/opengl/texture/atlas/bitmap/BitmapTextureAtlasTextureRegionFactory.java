// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: reads each image asset (base path
// plus name) for its size and adds it to the atlas. A missing asset is logged and gives an empty
// region, and the atlas then fails to load, as in AndEngine.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class BitmapTextureAtlasTextureRegionFactory
{
    private static String assetBasePath = "";

    public static void setAssetBasePath(final String pAssetBasePath)
    {
        assetBasePath = pAssetBasePath;
    }

    public static org.andengine.opengl.texture.region.TextureRegion createFromAsset(final BuildableBitmapTextureAtlas pAtlas, final AssetManager pAssetManager, final String pAssetPath)
    {
        final int[] size = imageSize(pAssetManager, assetBasePath + pAssetPath);
        pAtlas.addSource(assetBasePath + pAssetPath, size);
        // The region stays at 0,0, while AndEngine moves it to its packed place when the atlas is
        // built.
        return new org.andengine.opengl.texture.region.TextureRegion(pAtlas, 0, 0, width(size), height(size), false);
    }

    public static org.andengine.opengl.texture.region.TextureRegion createFromAsset(final BuildableBitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath)
    {
        return createFromAsset(pAtlas, pContext.getAssets(), pAssetPath);
    }

    public static org.andengine.opengl.texture.region.TiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pAtlas, final AssetManager pAssetManager, final String pAssetPath,
            final int pColumns, final int pRows)
    {
        final int[] size = imageSize(pAssetManager, assetBasePath + pAssetPath);
        pAtlas.addSource(assetBasePath + pAssetPath, size);
        return new org.andengine.opengl.texture.region.TiledTextureRegion(pAtlas, width(size), height(size), pColumns, pRows);
    }

    public static org.andengine.opengl.texture.region.TextureRegion createFromAsset(final BitmapTextureAtlas pAtlas, final AssetManager pAssetManager, final String pAssetPath,
            final int pX, final int pY)
    {
        final int[] size = imageSize(pAssetManager, assetBasePath + pAssetPath);
        pAtlas.addSource(assetBasePath + pAssetPath, size, pX, pY);
        return new org.andengine.opengl.texture.region.TextureRegion(pAtlas, pX, pY, width(size), height(size), false);
    }

    public static org.andengine.opengl.texture.region.TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pAtlas, final AssetManager pAssetManager, final String pAssetPath,
            final int pX, final int pY, final int pColumns, final int pRows)
    {
        final int[] size = imageSize(pAssetManager, assetBasePath + pAssetPath);
        pAtlas.addSource(assetBasePath + pAssetPath, size, pX, pY);
        return new org.andengine.opengl.texture.region.TiledTextureRegion(pAtlas, width(size), height(size), pColumns, pRows);
    }

    /** The image's width and height, or null when it cannot be read. */
    public static int[] imageSize(final AssetManager pAssetManager, final String pAssetPath)
    {
        try (InputStream in = pAssetManager.open(pAssetPath))
        {
            // ImageIO reads PNG, JPEG, GIF and BMP but not WebP, which Android decodes, so a WebP
            // asset counts as missing here and the atlas then fails to load.
            final BufferedImage image = ImageIO.read(in);
            if (image != null)
            {
                return new int[] {image.getWidth(), image.getHeight()};
            }
        }
        catch (final IOException e)
        {
            Log.e("AndEngine", "Failed loading Bitmap in AssetBitmapTextureAtlasSource. AssetPath: " + pAssetPath, e);
        }
        return null;
    }

    private static int width(final int[] pSize)
    {
        return pSize == null ? 0 : pSize[0];
    }

    private static int height(final int[] pSize)
    {
        return pSize == null ? 0 : pSize[1];
    }
}
