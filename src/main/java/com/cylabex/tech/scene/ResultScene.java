package com.cylabex.tech.scene;

import java.util.ArrayList;

import com.cylabex.tech.haichienhoangsa.R;
import com.cylabex.tech.haichienhoangsa.Unit;

import org.andengine.c.a.j;
import org.andengine.c.a.k;
import org.andengine.c.a.l;
import org.andengine.c.c_2;
import org.andengine.c.f.h;
import org.andengine.c.g.b_2;

public class ResultScene extends ResultScene2
{
	public ResultScene(final ArrayList<Unit> playerUnits, final ArrayList<Unit> threatUnits)
	{
		super(playerUnits, threatUnits);
	}
	
	/**
	 * Exactly one clip plays, and soundOn records which one did.
	 */
	private void setSoundState(final boolean anySelectable) {
		if (anySelectable)
		{
			resources.soundOnClip.e();
			soundOn = true;
		}
		else
		{
			resources.soundOffClip.e();
			soundOn = false;
		}
	}

	/**
	 * Both banners sit at panel v()/2 plus their own texture's b(), and 20 below w()/2.
	 */
	private void showResultBanner(final boolean anySelectable) {
		// Show victory / defeat banner
		h resultBanner = null;
		if (anySelectable)
			resultBanner = new h(
					panel.v() / 2 + resources.victoryBannerTexture.b(),
					panel.w() / 2 - 20,
									resources.victoryBannerTexture, 
									resources.vertexBufferManager);
		else
			resultBanner = new h(
					panel.v() / 2 + resources.defeatBannerTexture.b(),
					panel.w() / 2 - 20,
									resources.defeatBannerTexture, 
									resources.vertexBufferManager);
		resultBanner.g(0.9f);
		panel.c(resultBanner);
	}
	
	private void showPleaseWait() {

		// The cast needs e(105) to return an h, or a ClassCastException follows. The parent is
		// cleared before it is attached to panel.
		h pleaseWait =
				(h) resources.scene.n().e(105);

		pleaseWait.b((c_2) null);
		pleaseWait.g(0.45f);
		pleaseWait.c(
				panel.v() / 2,
				panel.w() / 2 + 150);
		// Both modifiers last one second. The second one ends at 0.45, the same value g(0.45f)
		// sets above.
		pleaseWait
				.a(new j(
						new k(1.0f, 0.0f, 360.0f),
						new l(
								1.0f, 0.0f, 0.45f)));
		panel.c(pleaseWait);
		h centerSprite =
				new h(
						panel.v() / 2,
						panel.w() / 2,
						resources.panelTexture,
						resources.vertexBufferManager);
		centerSprite.g(0.8f);
		centerSprite
				.a(new l(
						1.0f, 0.0f, 0.8f));
		panel.c(centerSprite);
	}
	
	@Override
	public void layoutScene(
			final ArrayList<Unit> playerUnits,
			final ArrayList<Unit> threatUnits)
	{
		// Override menu BG
		resultBackground =
				new org.andengine.c.c.d(
						360, 240,
						634, 394,
						resources.vertexBufferManager);
		resultBackground.a(org.andengine.e.a.c.a_2.a);
		resources.scene.n().c(resultBackground);

		// Add results panel
		panel =
				new org.andengine.c.c.d(
						360,
						240,
						626,
						386,
						resources.vertexBufferManager);
		panel.a(0.46f, 0.77f, 0.94f);
		resources.scene.n().c(
				panel);

		// Synthesize column titles
		b_2 vietnamHeaderTitle =
				new b_2(
						panel.v() / 2 - 180,
						panel.w() / 2 + 150,
						resources.font,
						resources.context.getString(R.string.vietnam),
						resources.vertexBufferManager);
		b_2 chinaHeaderTitle =
				new b_2(
						panel.v() / 2 + 180,
						panel.w() / 2 + 150,
						resources.font,
						resources.context.getString(R.string.china),
						resources.vertexBufferManager);
		vietnamHeaderTitle.g(0.8f);
		chinaHeaderTitle.g(0.8f);
		vietnamHeaderTitle.a(org.andengine.e.a.c.a_2.c);
		chinaHeaderTitle.a(org.andengine.e.a.c.a_2.c);
		panel.c(vietnamHeaderTitle);
		panel.c(chinaHeaderTitle);

		// Number of player units that are no longer selectable
		int i = 0;
		// Rows start 110 above w()/2 and step 40 lower each unit: 110, 70, 30, -10.
		int rowYOffset = 110;

		// Add player units
		for (final Unit u : playerUnits) {
			// Unit icon
			final h unitLabel =
					new h(40,
							panel.w() / 2 + rowYOffset,
							resources.unitRowTexture,
							resources.vertexBufferManager);
			unitLabel.c(u.getIndex());
			// Text
			final b_2 unitText =
					new b_2(unitLabel.v(),
							unitLabel.w() / 2 - 15,
							resources.font, u.getLabel() + " ("
									+ resources.context.getString(R.string.damaged) + " " + u.getEnergyPercent() + "%)",
							20, resources.vertexBufferManager);
			unitText.g(0.4f);
			unitText.j(0, 0);
			unitLabel.c(unitText);
			panel.c(unitLabel);
			rowYOffset -= 40;

			// Pending is cleared only for selectable units, in both lists.
			if (u.isSelectable())
				u.clearPending();
			else
			{
				i++;
				addCross(unitLabel);
			}
		}

		for (final Unit u : threatUnits)
		{
			// Clear pending
			if (u.isSelectable())
				u.clearPending();
		}
		
		// Add threats
		final c_2 targetSprite =
				resources.scene.n().e(threatUnits.get(0).getIndex());
		targetSprite.b(null); // Parent must be null prior to attachToChild
		targetSprite.g(1.0f);
		panel.c(targetSprite);
		targetSprite
				.c(panel.v() / 2 + 130, 110 + panel.w() / 2);

		// Draw damaged
		if (i < playerUnits.size()) addCross((h)targetSprite);

		// Please wait
		showPleaseWait();
				
		showResultBanner(i < playerUnits.size());
		
		// Sound
		setSoundState(i < playerUnits.size());

		// True only when every player unit was unselectable. An empty playerUnits gives 0 == 0, so
		// true.
		gameWon = i == playerUnits.size();

		addMenuButtons(R.string.menu_replay);
	}
	
}
