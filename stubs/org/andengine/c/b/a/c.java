// Stand-in for AndEngine's PointParticleEmitter: no particles are drawn, so its point goes unused.
package org.andengine.c.b.a;

public class c
{
    public c(final float pCenterX, final float pCenterY)
    {
    }
}
