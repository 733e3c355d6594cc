// Stand-in for AndEngine's ExpireParticleInitializer: a particle initializer; no particles are drawn, so its settings go unused.
package org.andengine.c.b.b;

public class g implements org.andengine.c.b.b.h
{
    public g(final float pLifeTime)
    {
    }
}
