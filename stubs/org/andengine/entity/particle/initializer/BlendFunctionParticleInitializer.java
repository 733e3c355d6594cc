// Stand-in for AndEngine's BlendFunctionParticleInitializer: a particle initializer; no particles are drawn, so its settings go unused.
package org.andengine.entity.particle.initializer;

public class BlendFunctionParticleInitializer implements org.andengine.entity.particle.initializer.IParticleInitializer
{
    public BlendFunctionParticleInitializer(final int pSourceBlendFunction, final int pDestinationBlendFunction)
    {
    }
}
