/*
 * Splash scene: it shows a background, slides a splash image in and grows a logo. As the logo
 * starts growing, a countdown from 10 begins and then opens the main menu. Two HUD toggles for
 * AudioManager's music and sound flags are built after the sprites. logoSprite, the toggles and
 * countdownHandler are package-visible so the listener and timer classes can read or write them.
 */
package com.cylabex.tech.scene;

import com.cylabex.tech.base.BaseScene;
import com.cylabex.tech.manager.AudioManager;
import com.cylabex.tech.manager.SceneManager;
import com.cylabex.tech.manager.SceneType;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;

public class OptionsScene extends BaseScene
{
	private Sprite splashBackground;
	Sprite logoSprite;
	ButtonSprite soundToggle;
	ButtonSprite musicToggle;
	org.andengine.engine.handler.timer.TimerHandler countdownHandler;
	private Sprite loadingSprite;

	/**
	 * Tile 0 shows on and tile 1 shows off. soundToggle follows the music flag and musicToggle
	 * follows the sound flag, which matches what SoundToggleClick and MusicToggleClick change.
	 */
	private void refreshToggles() {
		if(AudioManager.isMusicEnabled()) {
			soundToggle.setCurrentTileIndex(0);
		} else {
			soundToggle.setCurrentTileIndex(1);
		}

		if(AudioManager.isSoundEnabled()) {
			musicToggle.setCurrentTileIndex(0);
		} else {
			musicToggle.setCurrentTileIndex(1);
		}
	}

	@Override
	public void initScene()
	{
		setBackground(new org.andengine.entity.scene.background.SpriteBackground(new Sprite(
				360,
				240,
				resources.backgroundRegion,
				resources.vbom)));
		// ScreenSprite turns dithering on each time it draws.
		splashBackground = new ScreenSprite(this,
				0,
				0,
				resources.splashBackgroundRegion,
				this.vbom);
		// Over 2 seconds the splash moves from -getWidth()/2 to getWidth()/2, keeping getHeight()/2
		// on the other axis.
		splashBackground.registerEntityModifier(new MoveModifier(2.0f,
				-resources.splashBackgroundRegion.getWidth() / 2,
				resources.splashBackgroundRegion.getHeight() / 2,
				resources.splashBackgroundRegion.getWidth() / 2,
				resources.splashBackgroundRegion.getHeight() / 2));

		logoSprite = new Sprite(
				540,
				240,
				resources.poemRegion,
				this.vbom);

		ScaleModifier scaleModifier = new ScaleModifier(2, 0, 0.9f);
		scaleModifier.setAutoUnregisterWhenFinished(true);
		// The sequence's listener is CountdownStartListener. Its onModifierStarted begins the
		// countdown as soon as the sequence starts, while the logo scales from 0 to 0.9 over 2
		// seconds.
		SequenceEntityModifier loopModifier = new SequenceEntityModifier(
				new CountdownStartListener(this),
				scaleModifier);
		loopModifier.setAutoUnregisterWhenFinished(true);
		logoSprite.registerEntityModifier(loopModifier);
		// MainMenuScene looks up tag 100 to detach this logo.
		logoSprite.setTag(100);
		attachChild(splashBackground);
		attachChild(logoSprite);
		// buildToggles runs after the sprites are attached, and it also replaces the camera's HUD.
		buildToggles();

		// Play music
		AudioManager.playMusicIfEnabled();
	}

	@Override
	public void onShow()
	{
		// A CreditScene child resumes the game. Any other child must be a BaseScene for the cast,
		// and it gets its own onShow.
		if(getChildScene() != null && getChildScene().getClass() == CreditScene.class)
		{
			SceneManager.getInstance().resumeGame();
		}
		else if(getChildScene() != null)
		{
			((BaseScene) getChildScene()).onShow();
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
		// The child scene is cleared first, then each sprite is detached before it is disposed,
		// and this scene goes last.
		clearChildScene();
		splashBackground.detachSelf();
		splashBackground.dispose();
		logoSprite.detachSelf();
		logoSprite.dispose();
		if (loadingSprite != null)
		{
			loadingSprite.detachSelf();
			loadingSprite.dispose();
		}
		detachSelf();
		dispose();
	}
	
	/**
	 * With a height of 64, a toggle's y is 480 - 32 - 10 = 438. refreshToggles must run last, because
	 * it reads both toggle fields.
	 */
	public void buildToggles() {
		org.andengine.engine.camera.hud.HUD menu = new org.andengine.engine.camera.hud.HUD();

    	// Sound toggle
    	soundToggle = new ButtonSprite(
        		50,
        		480 - resources.musicToggleRegion.getHeight() / 2 - 10,
        		resources.musicToggleRegion,
        		resources.vbom,
        		new SoundToggleClick(this));
    	soundToggle.setTag(1);
        menu.registerTouchArea((org.andengine.entity.scene.ITouchArea) soundToggle);
        menu.attachChild(soundToggle);

        // Music toggle
        musicToggle = new ButtonSprite(
        		50 + 60,
        		480 - resources.soundToggleRegion.getHeight() / 2 - 10,
        		resources.soundToggleRegion,
        		resources.vbom,
        		new MusicToggleClick(this));
        musicToggle.setTag(2);
        menu.registerTouchArea((org.andengine.entity.scene.ITouchArea) musicToggle);
        menu.attachChild(musicToggle);

        // With binding on action-down, a touch that starts on a toggle keeps going to it even
        // after the finger moves off.
        menu.setTouchAreaBindingOnActionDownEnabled(true);

        resources.camera.setHUD(menu);

        refreshToggles();
    }
}
