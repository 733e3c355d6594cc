// Stand-in for AndEngine's AlphaParticleModifier: a particle modifier; no particles are drawn, so its settings go unused.
package org.andengine.entity.particle.modifier;

public class AlphaParticleModifier implements org.andengine.entity.particle.modifier.IParticleModifier
{
    public AlphaParticleModifier(final float pFromTime, final float pToTime, final float pFromAlpha, final float pToAlpha)
    {
    }
}
