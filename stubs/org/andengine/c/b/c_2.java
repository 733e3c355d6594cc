// Stand-in for AndEngine's SpriteParticleSystem: keeps its initializers and modifiers and whether it
// spawns; no particles are drawn.
package org.andengine.c.b;

import java.util.ArrayList;

public class c_2 extends org.andengine.c.a_2
{
    private final ArrayList<org.andengine.c.b.b.h> initializers = new ArrayList<org.andengine.c.b.b.h>();
    private final ArrayList<org.andengine.c.b.c.f> modifiers = new ArrayList<org.andengine.c.b.c.f>();
    private boolean spawning = true;

    public c_2(final org.andengine.c.b.a.c pEmitter, final float pRateMinimum, final float pRateMaximum, final int pParticlesMaximum,
            final org.andengine.opengl.c.c.b pTextureRegion, final org.andengine.opengl.vbo.VertexBufferObjectManager pVertexBufferObjectManager)
    {
    }

    public void a(final org.andengine.c.b.b.h pInitializer)
    {
        initializers.add(pInitializer);
    }

    public void a(final org.andengine.c.b.c.f pModifier)
    {
        modifiers.add(pModifier);
    }

    /** setParticlesSpawnEnabled */
    public void a(final boolean pSpawning)
    {
        spawning = pSpawning;
    }
}
