// Stand-in for AndEngine's SoundFactory: opens the asset under its base path (an IOException when
// it is missing).
package org.andengine.a.c;

import android.content.Context;

import java.io.IOException;

public class b
{
    private static String assetBasePath = "";

    public static void a(final String pAssetBasePath)
    {
        assetBasePath = pAssetBasePath;
    }

    public static a_2 a(final c pSoundManager, final Context pContext, final String pAssetPath) throws IOException
    {
        pContext.getAssets().open(assetBasePath + pAssetPath).close();
        final a_2 sound = new a_2(assetBasePath + pAssetPath);
        pSoundManager.add(sound);
        return sound;
    }
}
