// Stand-in for AndEngine's MusicFactory: opens the asset (an IOException when it is missing).
package org.andengine.a.b;

import android.content.Context;

import java.io.IOException;

public class b
{
    public static a_2 a(final c pMusicManager, final Context pContext, final String pAssetPath) throws IOException
    {
        pContext.getAssets().open(pAssetPath).close();
        final a_2 music = new a_2(pAssetPath);
        pMusicManager.add(music);
        return music;
    }
}
