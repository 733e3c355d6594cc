// Stand-in for AndEngine's AudioOptions: whether the engine offers music and sound managers.
package org.andengine.engine.options;

public class AudioOptions
{
    private boolean needsMusic, needsSound;

    public AudioOptions setNeedsMusic(final boolean pNeedsMusic)
    {
        needsMusic = pNeedsMusic;
        return this;
    }

    public AudioOptions setNeedsSound(final boolean pNeedsSound)
    {
        needsSound = pNeedsSound;
        return this;
    }

    public boolean needsMusic()
    {
        return needsMusic;
    }

    public boolean needsSound()
    {
        return needsSound;
    }
}
