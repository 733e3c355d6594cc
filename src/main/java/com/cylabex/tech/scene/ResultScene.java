/*
 * Builds the end-of-level result panel on the camera's HUD. Each player unit gets a row with its
 * label and energy percent, plus a cross if it is no longer selectable. Selectable units on both
 * sides are reset. The outcome is whether at least one player unit is still selectable, and it
 * decides the banner, the sound, hasNextLevel, publishing and whether the first threat's sprite
 * gets a cross.
 */
package com.cylabex.tech.scene;

import java.util.ArrayList;

import com.cylabex.tech.haichienhoangsa.R;
import com.cylabex.tech.haichienhoangsa.Unit;

import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

public class ResultScene extends ResultScene2
{
	public ResultScene(final ArrayList<Unit> playerUnits, final ArrayList<Unit> threatUnits)
	{
		super(playerUnits, threatUnits);
	}
	
	/**
	 * Exactly one clip plays, and hasNextLevel records which one did.
	 */
	private void setSoundState(final boolean anySelectable) {
		if (anySelectable)
		{
			resources.victorySound.play();
			hasNextLevel = true;
		}
		else
		{
			resources.looseSound.play();
			hasNextLevel = false;
		}
	}

	/**
	 * Both banners sit at panel getWidth()/2 plus their own texture's getWidth(), and 20 below getHeight()/2.
	 */
	private void showResultBanner(final boolean anySelectable) {
		// Show victory / defeat banner
		Sprite resultBanner = null;
		if (anySelectable)
			resultBanner = new Sprite(
					panel.getWidth() / 2 + resources.burnedOilRigRegion.getWidth(),
					panel.getHeight() / 2 - 20,
									resources.burnedOilRigRegion, 
									resources.vbom);
		else
			resultBanner = new Sprite(
					panel.getWidth() / 2 + resources.oilRigRegion.getWidth(),
					panel.getHeight() / 2 - 20,
									resources.oilRigRegion, 
									resources.vbom);
		resultBanner.setScale(0.9f);
		panel.attachChild(resultBanner);
	}
	
	private void showPleaseWait() {

		Sprite pleaseWait =
				(Sprite) resources.camera.getHUD().getChildByTag(105);

		// The HUD sprite tagged 105 must exist. Its parent is cleared so that the panel can take
		// it, as with the threat sprite below.
		pleaseWait.setParent((IEntity) null);
		pleaseWait.setScale(0.45f);
		pleaseWait.setPosition(
				panel.getWidth() / 2,
				panel.getHeight() / 2 + 150);
		// Over one second it spins a full turn while growing from 0 to 0.45.
		pleaseWait
				.registerEntityModifier(new ParallelEntityModifier(
						new RotationModifier(1.0f, 0.0f, 360.0f),
						new ScaleModifier(
								1.0f, 0.0f, 0.45f)));
		panel.attachChild(pleaseWait);
		Sprite centerSprite =
				new Sprite(
						panel.getWidth() / 2,
						panel.getHeight() / 2,
						resources.victoryLogoRegion,
						resources.vbom);
		centerSprite.setScale(0.8f);
		centerSprite
				.registerEntityModifier(new ScaleModifier(
						1.0f, 0.0f, 0.8f));
		panel.attachChild(centerSprite);
	}
	
	@Override
	public void layoutScene(
			final ArrayList<Unit> playerUnits,
			final ArrayList<Unit> threatUnits)
	{
		// Override menu BG
		border =
				new org.andengine.entity.primitive.Rectangle(
						360, 240,
						634, 394,
						resources.vbom);
		// The white border is 8 wider and 8 taller than the panel and shares its centre, leaving a
		// 4-unit frame on each side.
		border.setColor(org.andengine.util.adt.color.Color.WHITE);
		resources.camera.getHUD().attachChild(border);

		// Add results panel
		panel =
				new org.andengine.entity.primitive.Rectangle(
						360,
						240,
						626,
						386,
						resources.vbom);
		panel.setColor(0.46f, 0.77f, 0.94f);
		resources.camera.getHUD().attachChild(
				panel);

		// Synthesize column titles
		Text vietnamHeaderTitle =
				new Text(
						panel.getWidth() / 2 - 180,
						panel.getHeight() / 2 + 150,
						resources.font,
						resources.activity.getString(R.string.vietnam),
						resources.vbom);
		Text chinaHeaderTitle =
				new Text(
						panel.getWidth() / 2 + 180,
						panel.getHeight() / 2 + 150,
						resources.font,
						resources.activity.getString(R.string.china),
						resources.vbom);
		vietnamHeaderTitle.setScale(0.8f);
		chinaHeaderTitle.setScale(0.8f);
		vietnamHeaderTitle.setColor(org.andengine.util.adt.color.Color.RED);
		chinaHeaderTitle.setColor(org.andengine.util.adt.color.Color.RED);
		panel.attachChild(vietnamHeaderTitle);
		panel.attachChild(chinaHeaderTitle);

		// Number of player units that are no longer selectable
		int i = 0;
		// Rows start 110 above getHeight()/2 and step 40 lower each unit: 110, 70, 30, -10.
		int rowYOffset = 110;

		// Add player units
		for (final Unit u : playerUnits) {
			// Unit icon
			final Sprite unitLabel =
					new Sprite(40,
							panel.getHeight() / 2 + rowYOffset,
							resources.shipIconRegion,
							resources.vbom);
			unitLabel.setTag(u.getIndex());
			// Text
			final Text unitText =
					new Text(unitLabel.getWidth(),
							unitLabel.getHeight() / 2 - 15,
							resources.font, u.getLabel() + " ("
									+ resources.activity.getString(R.string.damaged) + " " + u.getEnergyPercent() + "%)",
							20, resources.vbom);
			// Anchor (0, 0) makes the text's position its bottom-left corner, so it starts at the
			// icon's right edge, in the icon's own coordinates.
			unitText.setScale(0.4f);
			unitText.setAnchorCenter(0, 0);
			unitLabel.attachChild(unitText);
			panel.attachChild(unitLabel);
			rowYOffset -= 40;

			// Selectable units are reset and not counted. Every other unit adds one to i and gets
			// a cross.
			if (u.isSelectable())
				u.reset();
			else
			{
				i++;
				addCross(unitLabel);
			}
		}

		// Threat units get the same reset but are neither counted nor crossed.
		for (final Unit u : threatUnits)
		{
			// Clear pending
			if (u.isSelectable())
				u.reset();
		}
		
		// Add threats
		final IEntity targetSprite =
				resources.camera.getHUD().getChildByTag(threatUnits.get(0).getIndex());
		// threatUnits must not be empty, and the HUD must hold a child tagged with the first
		// threat's index. That child must be a Sprite when the player won, because of the cast
		// below.
		targetSprite.setParent(null); // Parent must be null prior to attachToChild
		targetSprite.setScale(1.0f);
		panel.attachChild(targetSprite);
		targetSprite
				.setPosition(panel.getWidth() / 2 + 130, 110 + panel.getHeight() / 2);

		// Draw damaged
		if (i < playerUnits.size()) addCross((Sprite)targetSprite);

		// Please wait
		showPleaseWait();
				
		showResultBanner(i < playerUnits.size());
		
		// Sound
		setSoundState(i < playerUnits.size());

		// publishing is true only when no player unit is selectable. With an empty playerUnits, i
		// and size are both 0, so the outcome is a loss and publishing is true.
		publishing = i == playerUnits.size();

		addMenuButtons(R.string.menu_replay);
	}
	
}
