package com.cylabex.tech.scene;

import com.cylabex.tech.base.BaseScene;
import com.cylabex.tech.manager.AudioManager;
import com.cylabex.tech.manager.SceneManager;
import com.cylabex.tech.manager.SceneType;

import org.andengine.c.a.g;
import org.andengine.c.a.l;
import org.andengine.c.a.m;
import org.andengine.c.f.d;
import org.andengine.c.f.h;

public class OptionsScene extends BaseScene
{
	private h splashBackground;
	h logoSprite;
	d soundToggle;
	d musicToggle;
	org.andengine.b.b.c.b countdownHandler;
	private h loadingSprite;

	/**
	 * soundToggle follows the music flag and musicToggle the sound flag, with frame 0 on and 1
	 * off. The click handlers use the same pairing, so the frames stay in step.
	 */
	private void refreshToggles() {
		if(AudioManager.isMusicEnabled()) {
			soundToggle.a(0);
		} else {
			soundToggle.a(1);
		}

		if(AudioManager.isSoundEnabled()) {
			musicToggle.a(0);
		} else {
			musicToggle.a(1);
		}
	}

	@Override
	public void initScene()
	{
		a(new org.andengine.c.d.a.d(new h(
				360,
				240,
				resources.backgroundRegion,
				resources.vbom)));
		splashBackground = new ScreenSprite(this,
				0,
				0,
				resources.splashBackgroundRegion,
				this.vbom);
		// Over 2 seconds the splash moves from -b()/2 to b()/2, keeping c()/2 on the other axis.
		splashBackground.a(new g(2.0f,
				-resources.splashBackgroundRegion.b() / 2,
				resources.splashBackgroundRegion.c() / 2,
				resources.splashBackgroundRegion.b() / 2,
				resources.splashBackgroundRegion.c() / 2));

		logoSprite = new h(
				540,
				240,
				resources.poemRegion,
				this.vbom);

		// Scales from 0 to 0.9 over 2. The wrapping modifier's listener then starts the countdown.
		l scaleModifier = new l(2, 0, 0.9f);
		scaleModifier.a(true);
		m loopModifier = new m(
				new CountdownStartListener(this),
				scaleModifier);
		loopModifier.a(true);
		logoSprite.a(loopModifier);
		logoSprite.c(100);
		c(splashBackground);
		c(logoSprite);
		buildToggles();

		// Play music
		AudioManager.playMusicIfEnabled();
	}

	@Override
	public void onShow()
	{
		// getClass() == matches CreditScene exactly, so a subclass of it would not resume the
		// game.
		if(k() != null && k().getClass() == CreditScene.class)
		{
			SceneManager.getInstance().resumeGame();
		}
		else if(k() != null)
		{
			((BaseScene) k()).onShow();
		}
	}

	@Override
	public SceneType getSceneType()
	{
		return SceneType.SCENE_SPLASH;
	}

	@Override
	public void onHide()
	{
		l();
		splashBackground.z();
		splashBackground.L();
		logoSprite.z();
		logoSprite.L();
		// loadingSprite is private and has no assignment in this class, so it can be null here.
		if (loadingSprite != null)
		{
			loadingSprite.z();
			loadingSprite.L();
		}
		z();
		L();
	}
	
	/**
	 * With c() of 64, a toggle's y is 480 - 32 - 10 = 438. refreshToggles must run last, because
	 * it reads both toggle fields.
	 */
	public void buildToggles() {
		org.andengine.b.a.a.a_2 menu = new org.andengine.b.a.a.a_2();

    	// Sound toggle
    	soundToggle = new d(
        		50,
        		480 - resources.musicToggleRegion.c() / 2 - 10,
        		resources.musicToggleRegion,
        		resources.vbom,
        		new SoundToggleClick(this));
    	soundToggle.c(1);
        menu.a((org.andengine.c.d.d) soundToggle);
        menu.c(soundToggle);

        // Music toggle
        musicToggle = new d(
        		50 + 60,
        		480 - resources.soundToggleRegion.c() / 2 - 10,
        		resources.soundToggleRegion,
        		resources.vbom,
        		new MusicToggleClick(this));
        musicToggle.c(2);
        menu.a((org.andengine.c.d.d) musicToggle);
        menu.c(musicToggle);

        menu.d(true);

        resources.camera.a(menu);

        refreshToggles();
    }
}
