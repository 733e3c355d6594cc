// Stand-in for AndEngine's AudioOptions: whether the engine offers music and sound managers.
package org.andengine.b.c;

public class b
{
    private boolean needsMusic, needsSound;

    public b b(final boolean pNeedsMusic)
    {
        needsMusic = pNeedsMusic;
        return this;
    }

    public b a(final boolean pNeedsSound)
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
