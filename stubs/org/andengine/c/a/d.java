// Stand-in for AndEngine's IEntityModifier: an entity updates it each frame until it finishes.
package org.andengine.c.a;

public interface d extends org.andengine.e.g.e<org.andengine.c.c_2>
{
    /** Advances by at most pSecondsElapsed and returns the seconds used. */
    float onUpdate(float pSecondsElapsed, org.andengine.c.c_2 pItem);

    boolean isFinished();

    boolean isAutoUnregisterWhenFinished();

    void a(boolean pAutoUnregisterWhenFinished);

    /** reset: not finished, no time elapsed. */
    void c();
}
