// Stand-in for AndEngine's RotationParticleInitializer: a particle initializer; no particles are drawn, so its settings go unused.
package org.andengine.c.b.b;

public class i implements org.andengine.c.b.b.h
{
    public i(final float pMinRotation, final float pMaxRotation)
    {
    }
}
