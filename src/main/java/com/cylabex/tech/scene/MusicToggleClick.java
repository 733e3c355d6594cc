/*
 * Click handler that flips AudioManager's sound flag and shows the new state on musicToggle: tile
 * 0 when on and tile 1 when off, the same mapping refreshToggles uses.
 */
package com.cylabex.tech.scene;

import com.cylabex.tech.manager.AudioManager;

class MusicToggleClick implements org.andengine.entity.sprite.ButtonSprite.OnClickListener
{
    final OptionsScene scene;

    MusicToggleClick(OptionsScene optionsScene) {
        scene = optionsScene;
    }

    @Override
    public void onClick(final org.andengine.entity.sprite.ButtonSprite pMusicToggle, final float pX, final float pY)
    {
        if(AudioManager.isSoundEnabled()) {
        	AudioManager.setSoundEnabled(false);
        	scene.musicToggle.setCurrentTileIndex(1);
        } else {
        	AudioManager.setSoundEnabled(true);
        	scene.musicToggle.setCurrentTileIndex(0);
        }
    }
}
