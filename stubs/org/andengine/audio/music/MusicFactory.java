// Stand-in for AndEngine's MusicFactory: opens the asset (an IOException when it is missing).
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory
{
    public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException
    {
        pContext.getAssets().open(pAssetPath).close();
        final Music music = new Music(pAssetPath);
        pMusicManager.add(music);
        return music;
    }
}
