// Stand-in for AndEngine's SpriteParticleSystem: keeps its initializers and modifiers and whether it
// spawns; no particles are drawn.
package org.andengine.entity.particle;

import java.util.ArrayList;

public class SpriteParticleSystem extends org.andengine.entity.Entity
{
    private final ArrayList<org.andengine.entity.particle.initializer.IParticleInitializer> initializers = new ArrayList<org.andengine.entity.particle.initializer.IParticleInitializer>();
    private final ArrayList<org.andengine.entity.particle.modifier.IParticleModifier> modifiers = new ArrayList<org.andengine.entity.particle.modifier.IParticleModifier>();
    private boolean spawning = true;

    /**
     * This stub ignores every argument and never spawns or draws a particle, whereas AndEngine
     * emits textured sprites from the emitter at the given rates.
     */
    public SpriteParticleSystem(final org.andengine.entity.particle.emitter.PointParticleEmitter pEmitter, final float pRateMinimum, final float pRateMaximum, final int pParticlesMaximum,
            final org.andengine.opengl.texture.region.ITextureRegion pTextureRegion, final org.andengine.opengl.vbo.VertexBufferObjectManager pVertexBufferObjectManager)
    {
    }

    public void addParticleInitializer(final org.andengine.entity.particle.initializer.IParticleInitializer pInitializer)
    {
        initializers.add(pInitializer);
    }

    public void addParticleModifier(final org.andengine.entity.particle.modifier.IParticleModifier pModifier)
    {
        modifiers.add(pModifier);
    }

    /** setParticlesSpawnEnabled */
    public void setParticlesSpawnEnabled(final boolean pSpawning)
    {
        spawning = pSpawning;
    }
}
