// Stand-in for AndEngine's ColorParticleInitializer: a particle initializer; no particles are drawn, so its settings go unused.
package org.andengine.c.b.b;

public class f implements org.andengine.c.b.b.h
{
    public f(final float pRed, final float pGreen, final float pBlue)
    {
    }
}
