// Stand-in for AndEngine's ColorParticleInitializer: a particle initializer; no particles are drawn, so its settings go unused.
package org.andengine.entity.particle.initializer;

public class ColorParticleInitializer implements org.andengine.entity.particle.initializer.IParticleInitializer
{
    public ColorParticleInitializer(final float pRed, final float pGreen, final float pBlue)
    {
    }
}
