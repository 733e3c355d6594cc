// Stand-in for AndEngine's VelocityParticleInitializer: a particle initializer; no particles are drawn, so its settings go unused.
package org.andengine.c.b.b;

public class j implements org.andengine.c.b.b.h
{
    public j(final float pMinVelocityX, final float pMaxVelocityX, final float pMinVelocityY, final float pMaxVelocityY)
    {
    }
}
