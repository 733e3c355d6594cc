// Stand-in for AndEngine's AlphaParticleModifier: a particle modifier; no particles are drawn, so its settings go unused.
package org.andengine.c.b.c;

public class a_2 implements org.andengine.c.b.c.f
{
    public a_2(final float pFromTime, final float pToTime, final float pFromAlpha, final float pToAlpha)
    {
    }
}
