// Stand-in for AndEngine's Music.
package org.andengine.audio.music;

public class Music extends org.andengine.audio.BaseAudioEntity
{
    Music(final String pAssetPath)
    {
        super(pAssetPath);
    }
}
