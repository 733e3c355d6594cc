/*
 * Main menu: a transparent MenuScene child holds three sprite buttons that slide in from the right
 * edge, each with a text label. A click is routed by the item's numeric ID, not by its label.
 * Depending on the ID, it starts a level, shows the about screen or ends the process. initScene
 * builds the menu once.
 */
package com.cylabex.tech.scene;

import com.cylabex.tech.base.BaseScene;
import com.cylabex.tech.haichienhoangsa.R;
import com.cylabex.tech.manager.SceneManager;
import com.cylabex.tech.manager.SceneType;

import org.andengine.entity.scene.menu.MenuScene.IOnMenuItemClickListener;

public class MainMenuScene extends BaseScene implements IOnMenuItemClickListener
{

	private org.andengine.entity.scene.menu.MenuScene menuLayer;
	/**
	 * These IDs are compile-time constants, which the case labels in onMenuItemClicked require.
	 * Removing final or the constant initialisers stops the switch from compiling.
	 */
	private final int menuItemPlay = 0;
	private final int menuItemHelp = 1;
	private final int menuItemExit = 2;
	private final int menuItemMax = 4;

	private void buildMenu()
	{

		// Both this scene's background and the menu layer's background are turned off, so whatever
		// is drawn beneath shows through.
		setBackgroundEnabled(false);
		getBackground().setColorEnabled(false);
		menuLayer = new org.andengine.entity.scene.menu.MenuScene(camera);

		menuLayer.setPosition(0, 0);
		menuLayer.setBackgroundEnabled(false);
		menuLayer.getBackground().setColorEnabled(false);

		org.andengine.entity.scene.menu.item.SpriteMenuItem playBackground = new org.andengine.entity.scene.menu.item.SpriteMenuItem(
				menuItemPlay,
				resources.playButtonRegion,
				vbom);
		// Items are matched by ID. This help button carries menuItemExit, which onMenuItemClicked
		// routes to showAbout. The exit button below carries menuItemMax, which ends the process.
		org.andengine.entity.scene.menu.item.SpriteMenuItem helpBackground = new org.andengine.entity.scene.menu.item.SpriteMenuItem(
				menuItemExit,
				resources.playButtonRegion,
				vbom);
		org.andengine.entity.scene.menu.item.SpriteMenuItem exitBackground = new org.andengine.entity.scene.menu.item.SpriteMenuItem(
				menuItemMax, 
				resources.playButtonRegion,
				vbom);
		// All three labels are placed from playBackground's size. This holds only while every
		// background uses playButtonRegion.
		org.andengine.entity.text.Text playText = new org.andengine.entity.text.Text(
				playBackground.getWidth() / 2 - 30,
				playBackground.getHeight() / 2,
				resources.font,
				resources.activity.getString(R.string.menu_play),
				resources.vbom);
		org.andengine.entity.text.Text helpText = new org.andengine.entity.text.Text(
				playBackground.getWidth() / 2 - 30,
				playBackground.getHeight() / 2,
				resources.font,
				resources.activity.getString(R.string.menu_help),
				resources.vbom);
		org.andengine.entity.text.Text exitText = new org.andengine.entity.text.Text(
				playBackground.getWidth() / 2 - 30,
				playBackground.getHeight() / 2,
				resources.font,
				resources.activity.getString(R.string.menu_exit),
				resources.vbom);
		playBackground.attachChild(playText);
		helpBackground.attachChild(helpText);
		exitBackground.attachChild(exitText);
		// Each decorator scales its item to 1.2 while selected and 1.1 otherwise.
		org.andengine.entity.scene.menu.item.IMenuItem playItem =
				new org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator(playBackground, 1.2f, 1.1f);
		org.andengine.entity.scene.menu.item.IMenuItem exitItem =
				new org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator(exitBackground, 1.2f, 1.1f);
		org.andengine.entity.scene.menu.item.IMenuItem helpItem =
				new org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator(helpBackground, 1.2f, 1.1f);

		// Every item's x runs from playItem's getWidth()/2 + 720 to 720 - getWidth()/2 + 30. Help moves in y
		// from 195 to 285, and exit from 105 to 195.
		playItem.registerEntityModifier(new org.andengine.entity.modifier.MoveModifier(0.2f, playItem.getWidth() / 2 + 720, 
				240 + playItem.getHeight() / 2 + 100, 
				720 - playItem.getWidth() / 2 + 30, 
				240 + playItem.getHeight() / 2 + 100));

		// Durations of 0.2, 0.4 and 0.5 seconds stagger the arrivals. For an item 200 wide, x runs
		// from 820 to 650.
		helpItem.registerEntityModifier(new org.andengine.entity.modifier.MoveModifier(0.4f, playItem.getWidth() / 2 + 720, 
				195, 720 - playItem.getWidth() / 2 + 30, 
				285));

		exitItem.registerEntityModifier(new org.andengine.entity.modifier.MoveModifier(0.5f, playItem.getWidth() / 2 + 720, 
				105,720 - playItem.getWidth() / 2 + 30,
				195));

		menuLayer.addMenuItem(playItem);
		menuLayer.addMenuItem(helpItem);
		menuLayer.addMenuItem(exitItem);
		menuLayer.buildAnimations();
		menuLayer.setOnMenuItemClickListener((IOnMenuItemClickListener) this);
		// Removes the entity tagged 100 from the scene SceneManager currently reports;
		// OptionsScene gives that tag to its logo sprite. The lookup runs twice, once to test and
		// once to detach.
		if (SceneManager.getInstance().getCurrentScene().getChildByTag(100) != null)
			SceneManager.getInstance().getCurrentScene().getChildByTag(100).detachSelf();
		// As a child scene, the menu draws over this scene and receives touches first.
		setChildScene((org.andengine.entity.scene.Scene)menuLayer);
	}

	@Override
	public void initScene()
	{
		buildMenu();
	}

	@Override
	public boolean onMenuItemClicked(
			final org.andengine.entity.scene.menu.MenuScene pMenuScene,
			final org.andengine.entity.scene.menu.item.IMenuItem pMenuItem,
			final float pMenuItemLocalX,
			final float pMenuItemLocalY)
	{
		// Returns true for every known ID, including menuItemHelp, which does nothing. An unknown
		// ID returns false.
		switch (pMenuItem.getID())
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
