// Stand-in for AndEngine's ScaleParticleModifier: a particle modifier; no particles are drawn, so its settings go unused.
package org.andengine.c.b.c;

public class g implements org.andengine.c.b.c.f
{
    public g(final float pFromTime, final float pToTime, final float pFromScale, final float pToScale)
    {
    }
}
