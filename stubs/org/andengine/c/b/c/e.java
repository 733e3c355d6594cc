// Stand-in for AndEngine's ColorParticleModifier: a particle modifier; no particles are drawn, so its settings go unused.
package org.andengine.c.b.c;

public class e implements org.andengine.c.b.c.f
{
    public e(final float pFromTime, final float pToTime, final float pFromRed, final float pToRed, final float pFromGreen, final float pToGreen, final float pFromBlue, final float pToBlue)
    {
    }
}
