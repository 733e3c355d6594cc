// Stand-in for AndEngine's PointParticleEmitter: no particles are drawn, so its point goes unused.
package org.andengine.entity.particle.emitter;

public class PointParticleEmitter
{
    public PointParticleEmitter(final float pCenterX, final float pCenterY)
    {
    }
}
