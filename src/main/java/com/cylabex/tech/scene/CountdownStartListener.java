package com.cylabex.tech.scene;

import org.andengine.c.c_2;
import org.andengine.c.g.b_2;

class CountdownStartListener implements org.andengine.c.a.e
{
    final OptionsScene scene;

    CountdownStartListener(OptionsScene optionsScene) {
        scene = optionsScene;
    }

    @Override
    public void a(final org.andengine.e.g.e<c_2> pSpritePathModifier, final c_2 pEntity)
    {
    }
    /**
     * The text starts at "10" to match CountdownTimer's initial secondsLeft. The handler is kept
     * on the scene so the timer can pass the same instance to engine.b when it finishes.
     */
    @Override
    public void b(final org.andengine.e.g.e<c_2> pSpritePathModifier, final c_2 pEntity)
    {
        // Text entity
        b_2 countdownText = new b_2(
                720 - (scene.logoSprite.v() / 2) + 20,
                240 - (scene.logoSprite.w() / 2) + 15,
                scene.resources.font,
                "10",
                scene.resources.vbom);
        scene.c(countdownText);
        
        // Schedule timer
        scene.countdownHandler = new org.andengine.b.b.c.b(1,
                true,
                new CountdownTimer(this, countdownText));
        scene.resources.engine.a(scene.countdownHandler);
    }
}
