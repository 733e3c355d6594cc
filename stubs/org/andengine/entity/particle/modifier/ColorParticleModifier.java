// Stand-in for AndEngine's ColorParticleModifier: a particle modifier; no particles are drawn, so its settings go unused.
package org.andengine.entity.particle.modifier;

public class ColorParticleModifier implements org.andengine.entity.particle.modifier.IParticleModifier
{
    public ColorParticleModifier(final float pFromTime, final float pToTime, final float pFromRed, final float pToRed, final float pFromGreen, final float pToGreen, final float pFromBlue, final float pToBlue)
    {
    }
}
