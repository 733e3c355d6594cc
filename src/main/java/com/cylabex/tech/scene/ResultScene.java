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
	 * Exactly one clip plays, and hasNextLevel records which one did.
	 */
	private void setSoundState(final boolean anySelectable) {
		if (anySelectable)
		{
			resources.victorySound.e();
			hasNextLevel = true;
		}
		else
		{
			resources.looseSound.e();
			hasNextLevel = false;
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
					panel.v() / 2 + resources.burnedOilRigRegion.b(),
					panel.w() / 2 - 20,
									resources.burnedOilRigRegion, 
									resources.vbom);
		else
			resultBanner = new h(
					panel.v() / 2 + resources.oilRigRegion.b(),
					panel.w() / 2 - 20,
									resources.oilRigRegion, 
									resources.vbom);
		resultBanner.g(0.9f);
		panel.c(resultBanner);
	}
	
	private void showPleaseWait() {

		// The cast needs e(105) to return an h, or a ClassCastException follows. The parent is
		// cleared before it is attached to panel.
		h pleaseWait =
				(h) resources.camera.n().e(105);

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
						resources.victoryLogoRegion,
						resources.vbom);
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
		border =
				new org.andengine.c.c.d(
						360, 240,
						634, 394,
						resources.vbom);
		border.a(org.andengine.e.a.c.a_2.a);
		resources.camera.n().c(border);

		// Add results panel
		panel =
				new org.andengine.c.c.d(
						360,
						240,
						626,
						386,
						resources.vbom);
		panel.a(0.46f, 0.77f, 0.94f);
		resources.camera.n().c(
				panel);

		// Synthesize column titles
		b_2 vietnamHeaderTitle =
				new b_2(
						panel.v() / 2 - 180,
						panel.w() / 2 + 150,
						resources.font,
						resources.activity.getString(R.string.vietnam),
						resources.vbom);
		b_2 chinaHeaderTitle =
				new b_2(
						panel.v() / 2 + 180,
						panel.w() / 2 + 150,
						resources.font,
						resources.activity.getString(R.string.china),
						resources.vbom);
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
							resources.shipIconRegion,
							resources.vbom);
			unitLabel.c(u.getIndex());
			// Text
			final b_2 unitText =
					new b_2(unitLabel.v(),
							unitLabel.w() / 2 - 15,
							resources.font, u.getLabel() + " ("
									+ resources.activity.getString(R.string.damaged) + " " + u.getEnergyPercent() + "%)",
							20, resources.vbom);
			unitText.g(0.4f);
			unitText.j(0, 0);
			unitLabel.c(unitText);
			panel.c(unitLabel);
			rowYOffset -= 40;

			// Pending is cleared only for selectable units, in both lists.
			if (u.isSelectable())
				u.h();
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
				u.h();
		}
		
		// Add threats
		final c_2 targetSprite =
				resources.camera.n().e(threatUnits.get(0).getIndex());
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
		publishing = i == playerUnits.size();

		addMenuButtons(R.string.menu_replay);
	}
	
}
