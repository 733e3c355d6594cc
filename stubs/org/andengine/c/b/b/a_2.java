// Stand-in for AndEngine's AccelerationParticleInitializer: a particle initializer; no particles are drawn, so its settings go unused.
package org.andengine.c.b.b;

public class a_2 implements org.andengine.c.b.b.h
{
    public a_2(final float pAccelerationX, final float pAccelerationY)
    {
    }
}
