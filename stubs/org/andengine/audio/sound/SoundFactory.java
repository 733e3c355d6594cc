// Stand-in for AndEngine's SoundFactory: opens the asset under its base path (an IOException when
// it is missing).
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory
{
    private static String assetBasePath = "";

    public static void setAssetBasePath(final String pAssetBasePath)
    {
        assetBasePath = pAssetBasePath;
    }

    public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException
    {
        pContext.getAssets().open(assetBasePath + pAssetPath).close();
        final Sound sound = new Sound(assetBasePath + pAssetPath);
        pSoundManager.add(sound);
        return sound;
    }
}
