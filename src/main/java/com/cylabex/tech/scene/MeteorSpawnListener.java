/*
 * Ties one helicopter pass started by MeteorSpawner to visibility and sound, reaching the sprite
 * and resources through the spawner's GameScene2.
 */
package com.cylabex.tech.scene;

import com.cylabex.tech.manager.AudioManager;

import org.andengine.entity.IEntity;

/**
 * Callbacks for the helicopter's movement modifier. onModifierStarted calls setVisible(true) on
 * helicopterSprite and onModifierFinished calls setVisible(false).
 */
class MeteorSpawnListener implements org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener
{

    final MeteorSpawner spawner;
    
    MeteorSpawnListener(final MeteorSpawner msp)
    {
        spawner = msp;
    } 

    @Override
        public void onModifierStarted(final org.andengine.util.modifier.IModifier<IEntity> pModifier, final IEntity pShape)
        {
            spawner.scene.helicopterSprite.setVisible(true);
            // The sound is played once per pass when sound is enabled, and the finish callback
            // does not stop it.
            if(AudioManager.isSoundEnabled())spawner.scene.resources.helicopterSound.play();
        }
        
    @Override
        public void onModifierFinished(final org.andengine.util.modifier.IModifier<IEntity> pModifier,final IEntity pShape)
        {
            spawner.scene.helicopterSprite.setVisible(false);      
        }
    
}
