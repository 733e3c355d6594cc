package com.cylabex.tech.scene;

import com.cylabex.tech.manager.AudioManager;

class MusicToggleClick implements org.andengine.c.f.e
{
    final OptionsScene scene;

    MusicToggleClick(OptionsScene optionsScene) {
        scene = optionsScene;
    }

    /**
     * Toggles only the sound flag, with no playback change. musicToggle's frame shows 0 for on, 1
     * for off.
     */
    @Override
    public void a(final org.andengine.c.f.d pMusicToggle, final float pX, final float pY)
    {
        if(AudioManager.isSoundEnabled()) {
        	AudioManager.setSoundEnabled(false);
        	scene.musicToggle.a(1);
        } else {
        	AudioManager.setSoundEnabled(true);
        	scene.musicToggle.a(0);
        }
    }
}
