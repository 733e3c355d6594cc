// Stand-in for AndEngine's audio entity (the part Music and Sound share): no sound is made; play,
// pause, resume, stop, looping and volume are kept as state.
package org.andengine.a;

public class a
{
    private final String assetPath;
    private boolean playing, looping;
    private float volume = 1;

    protected a(final String pAssetPath)
    {
        assetPath = pAssetPath;
    }

    public void e()
    {
        playing = true;
    }

    public void f()
    {
        playing = false;
    }

    public void g()
    {
        playing = true;
    }

    public void h()
    {
        playing = false;
    }

    public boolean a()
    {
        return playing;
    }

    public void a(final boolean pLooping)
    {
        looping = pLooping;
    }

    public void a(final float pVolume)
    {
        volume = pVolume;
    }

    @Override
    public String toString()
    {
        return assetPath + (looping ? " (looping" : " (") + ", volume " + volume + ")";
    }
}
