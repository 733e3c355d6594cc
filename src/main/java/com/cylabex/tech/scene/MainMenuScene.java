package com.cylabex.tech.scene;

import com.cylabex.tech.base.BaseScene;
import com.cylabex.tech.haichienhoangsa.R;
import com.cylabex.tech.manager.SceneManager;
import com.cylabex.tech.manager.SceneType;

import org.andengine.c.d.b.b_2;

public class MainMenuScene extends BaseScene implements b_2
{

	private org.andengine.c.d.b.a_2 menuLayer;
	/**
	 * These must stay final with constant initializers, because the click switch uses them as case
	 * labels.
	 */
	private final int menuItemPlay = 0;
	private final int menuItemHelp = 1;
	private final int menuItemExit = 2;
	private final int menuItemMax = 4;

	private void buildMenu()
	{

		c(false);
		i().a(false);
		menuLayer = new org.andengine.c.d.b.a_2(camera);

		menuLayer.c(0, 0);
		menuLayer.c(false);
		menuLayer.i().a(false);

		// The ids given here drive the click switch. Play carries 0, the help item carries 2
		// (about screen), and the exit item carries 4 (exit). No item carries 1.
		org.andengine.c.d.b.b.b playBackground = new org.andengine.c.d.b.b.b(
				menuItemPlay,
				resources.playButtonRegion,
				vbom);
		org.andengine.c.d.b.b.b helpBackground = new org.andengine.c.d.b.b.b(
				menuItemExit,
				resources.playButtonRegion,
				vbom);
		org.andengine.c.d.b.b.b exitBackground = new org.andengine.c.d.b.b.b(
				menuItemMax, 
				resources.playButtonRegion,
				vbom);
		// All three labels are placed from playBackground's size. This holds only while every
		// background uses playButtonRegion.
		org.andengine.c.g.b_2 playText = new org.andengine.c.g.b_2(
				playBackground.v() / 2 - 30,
				playBackground.w() / 2,
				resources.font,
				resources.activity.getString(R.string.menu_play),
				resources.vbom);
		org.andengine.c.g.b_2 helpText = new org.andengine.c.g.b_2(
				playBackground.v() / 2 - 30,
				playBackground.w() / 2,
				resources.font,
				resources.activity.getString(R.string.menu_help),
				resources.vbom);
		org.andengine.c.g.b_2 exitText = new org.andengine.c.g.b_2(
				playBackground.v() / 2 - 30,
				playBackground.w() / 2,
				resources.font,
				resources.activity.getString(R.string.menu_exit),
				resources.vbom);
		playBackground.c(playText);
		helpBackground.c(helpText);
		exitBackground.c(exitText);
		org.andengine.c.d.b.b.a_2 playItem =
				new org.andengine.c.d.b.b.a.b(playBackground, 1.2f, 1.1f);
		org.andengine.c.d.b.b.a_2 exitItem =
				new org.andengine.c.d.b.b.a.b(exitBackground, 1.2f, 1.1f);
		org.andengine.c.d.b.b.a_2 helpItem =
				new org.andengine.c.d.b.b.a.b(helpBackground, 1.2f, 1.1f);

		// Every item's x runs from playItem's v()/2 + 720 to 720 - v()/2 + 30. Help moves in y
		// from 195 to 285, and exit from 105 to 195.
		playItem.a(new org.andengine.c.a.g(0.2f, playItem.v() / 2 + 720, 
				240 + playItem.w() / 2 + 100, 
				720 - playItem.v() / 2 + 30, 
				240 + playItem.w() / 2 + 100));

		helpItem.a(new org.andengine.c.a.g(0.4f, playItem.v() / 2 + 720, 
				195, 720 - playItem.v() / 2 + 30, 
				285));

		exitItem.a(new org.andengine.c.a.g(0.5f, playItem.v() / 2 + 720, 
				105,720 - playItem.v() / 2 + 30,
				195));

		menuLayer.a(playItem);
		menuLayer.a(helpItem);
		menuLayer.a(exitItem);
		menuLayer.c();
		menuLayer.a((b_2) this);
		// z() runs only when the e(100) result is non-null.
		if (SceneManager.getInstance().getCurrentScene().e(100) != null)
			SceneManager.getInstance().getCurrentScene().e(100).z();
		a((org.andengine.c.d.e)menuLayer);
	}

	@Override
	public void initScene()
	{
		buildMenu();
	}

	/**
	 * Returns false only for ids outside the four constants. Id 1 does nothing but still returns
	 * true.
	 */
	@Override
	public boolean a(
			final org.andengine.c.d.b.a_2 pMenuScene,
			final org.andengine.c.d.b.b.a_2 pMenuItem,
			final float pMenuItemLocalX,
			final float pMenuItemLocalY)
	{
		switch (pMenuItem.a())
		{
		case menuItemPlay:
			SceneManager.getInstance().startLevel(engine);
			break;
		case menuItemExit:
			SceneManager.getInstance().showAbout();
			break;
		case menuItemHelp:
			break;
		case menuItemMax:
			System.exit(0);
			break;
		default:
			return false;
		}
		return true;
	}

	@Override
	public void onShow()
	{
		System.exit(0);
	}

	@Override
	public void onHide()
	{

	}

	@Override
	public SceneType getSceneType()
	{
		return SceneType.SCENE_MENU;
	}
}
