// Stand-in for AndEngine's ScaleParticleModifier: a particle modifier; no particles are drawn, so its settings go unused.
package org.andengine.entity.particle.modifier;

public class ScaleParticleModifier implements org.andengine.entity.particle.modifier.IParticleModifier
{
    public ScaleParticleModifier(final float pFromTime, final float pToTime, final float pFromScale, final float pToScale)
    {
    }
}
