// Stand-in for AndEngine's AccelerationParticleInitializer: a particle initializer; no particles are drawn, so its settings go unused.
package org.andengine.entity.particle.initializer;

public class AccelerationParticleInitializer implements org.andengine.entity.particle.initializer.IParticleInitializer
{
    public AccelerationParticleInitializer(final float pAccelerationX, final float pAccelerationY)
    {
    }
}
