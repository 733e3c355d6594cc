// Stand-in for AndEngine's ExpireParticleInitializer: a particle initializer; no particles are drawn, so its settings go unused.
package org.andengine.entity.particle.initializer;

public class ExpireParticleInitializer implements org.andengine.entity.particle.initializer.IParticleInitializer
{
    public ExpireParticleInitializer(final float pLifeTime)
    {
    }
}
