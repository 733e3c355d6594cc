// Stand-in for AndEngine's VelocityParticleInitializer: a particle initializer; no particles are drawn, so its settings go unused.
package org.andengine.entity.particle.initializer;

public class VelocityParticleInitializer implements org.andengine.entity.particle.initializer.IParticleInitializer
{
    public VelocityParticleInitializer(final float pMinVelocityX, final float pMaxVelocityX, final float pMinVelocityY, final float pMaxVelocityY)
    {
    }
}
