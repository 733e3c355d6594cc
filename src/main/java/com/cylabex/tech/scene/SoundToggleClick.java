/*
 * Click handler that flips AudioManager's music flag, stopping or starting the music at once. It
 * shows the state on soundToggle: tile 0 when on, tile 1 when off.
 */
package com.cylabex.tech.scene;

import com.cylabex.tech.manager.AudioManager;

class SoundToggleClick implements org.andengine.entity.sprite.ButtonSprite.OnClickListener
{
    final OptionsScene scene;

    SoundToggleClick(OptionsScene optionsScene) {
        scene = optionsScene;
    }

    @Override
    public void onClick(final org.andengine.entity.sprite.ButtonSprite pSoundToggle, final float pX, final float pY)
    {
        if(AudioManager.isMusicEnabled()) {
        	AudioManager.setMusicEnabled(false);
        	AudioManager.stopMusic();
        	scene.soundToggle.setCurrentTileIndex(1);
        } else {
        	AudioManager.setMusicEnabled(true);
        	AudioManager.playMusic();
        	scene.soundToggle.setCurrentTileIndex(0);
        }
    }
}
