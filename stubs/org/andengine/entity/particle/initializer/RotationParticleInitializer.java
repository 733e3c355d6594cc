// Stand-in for AndEngine's RotationParticleInitializer: a particle initializer; no particles are drawn, so its settings go unused.
package org.andengine.entity.particle.initializer;

public class RotationParticleInitializer implements org.andengine.entity.particle.initializer.IParticleInitializer
{
    public RotationParticleInitializer(final float pMinRotation, final float pMaxRotation)
    {
    }
}
