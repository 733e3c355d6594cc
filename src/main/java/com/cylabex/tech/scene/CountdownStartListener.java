/*
 * Starts the splash countdown. OptionsScene gives this listener to the logo's modifier sequence.
 * When that sequence starts, the listener places a countdown text near the logo and registers a
 * repeating one-second timer driven by CountdownTimer.
 */
package com.cylabex.tech.scene;

import org.andengine.entity.IEntity;
import org.andengine.entity.text.Text;

class CountdownStartListener implements org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener
{
    final OptionsScene scene;

    CountdownStartListener(OptionsScene optionsScene) {
        scene = optionsScene;
    }

    /**
     * Nothing happens on finish, because the countdown is already running from the start of the
     * sequence.
     */
    @Override
    public void onModifierFinished(final org.andengine.util.modifier.IModifier<IEntity> pSpritePathModifier, final IEntity pEntity)
    {
    }
    /**
     * This fires when the sequence begins, not after the logo's scale-up ends. The text is placed
     * from the logo's size, at 720 - width/2 + 20 across and 240 - height/2 + 15 up. Its first
     * string "10" has two characters, enough for every later value from 9 to 0.
     */
    @Override
    public void onModifierStarted(final org.andengine.util.modifier.IModifier<IEntity> pSpritePathModifier, final IEntity pEntity)
    {
        // Text entity
        Text countdownText = new Text(
                720 - (scene.logoSprite.getWidth() / 2) + 20,
                240 - (scene.logoSprite.getHeight() / 2) + 15,
                scene.resources.font,
                "10",
                scene.resources.vbom);
        scene.attachChild(countdownText);
        
        // Schedule timer
        scene.countdownHandler = new org.andengine.engine.handler.timer.TimerHandler(1,
                true,
                new CountdownTimer(this, countdownText));
        // The handler is kept in scene.countdownHandler so that CountdownTimer can unregister this
        // same object.
        scene.resources.engine.registerUpdateHandler(scene.countdownHandler);
    }
}
