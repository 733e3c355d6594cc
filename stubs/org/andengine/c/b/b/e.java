// Stand-in for AndEngine's BlendFunctionParticleInitializer: a particle initializer; no particles are drawn, so its settings go unused.
package org.andengine.c.b.b;

public class e implements org.andengine.c.b.b.h
{
    public e(final int pSourceBlendFunction, final int pDestinationBlendFunction)
    {
    }
}
