// Stand-in for AndEngine's audio entity (the part Music and Sound share): no sound is made; play,
// pause, resume, stop, looping and volume are kept as state.
package org.andengine.audio;

public class BaseAudioEntity
{
    private final String assetPath;
    private boolean playing, looping;
    private float volume = 1;

    protected BaseAudioEntity(final String pAssetPath)
    {
        assetPath = pAssetPath;
    }

    public void play()
    {
        playing = true;
    }

    public void pause()
    {
        playing = false;
    }

    public void resume()
    {
        playing = true;
    }

    public void stop()
    {
        playing = false;
    }

    public boolean isPlaying()
    {
        return playing;
    }

    public void setLooping(final boolean pLooping)
    {
        looping = pLooping;
    }

    public void setVolume(final float pVolume)
    {
        volume = pVolume;
    }

    @Override
    public String toString()
    {
        return assetPath + (looping ? " (looping" : " (") + ", volume " + volume + ")";
    }
}
