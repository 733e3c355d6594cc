/*
 * Exercises the rules level 1's battle rests on, through Level1Test's helpers: when two taps form
 * an order, where missiles hit, what a destroyed unit still does, the result panel, and the Sound
 * toggle. Most tests start from battle(), which brings a fresh game to the running level. They
 * then move or damage units directly and let looper time pass. Health starts at 1000 and
 * takeDamage adds the amount it is given, so negative amounts wear a unit down.
 */
package com.cylabex.tech.scene;

import static com.cylabex.tech.scene.Level1Test.battle;
import static com.cylabex.tech.scene.Level1Test.order;
import static com.cylabex.tech.scene.Level1Test.panel;
import static com.cylabex.tech.scene.Level1Test.scene;
import static com.cylabex.tech.scene.Level1Test.tagged;
import static com.cylabex.tech.scene.Level1Test.tapScene;
import static com.cylabex.tech.scene.Level1Test.text;
import static com.cylabex.tech.scene.Level1Test.unit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.cylabex.tech.GameDriver;
import com.cylabex.tech.haichienhoangsa.R;
import com.cylabex.tech.haichienhoangsa.Unit;
import com.cylabex.tech.manager.ResourceManager;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules level 1's battle rests on: orders, hits, destruction, the end and the Sound setting. */
@RunWith(RobolectricTestRunner.class)
public class BattleRulesTest
{
    @Test
    public void aSecondTapAfter300MsDoesNotOrder() throws InterruptedException
    {
        final GameDriver game = battle();
        final Unit hq = unit(game, "HQ 16");
        // The tap at 480,120 selects HQ 16 at its start; a pair of taps at 480,560 then orders it
        // there only when the two come close enough together.
        tapScene(game, 480, 120);
        tapScene(game, 480, 560);
        // A real 350 ms sleep, longer than the 300 ms in the test's name, parts the second tap
        // from the third. No order forms, HQ 16 stays at y 120, and the cursor stays hidden.
        Thread.sleep(350);
        tapScene(game, 480, 560);
        game.run(0.5);
        assertEquals(120, hq.getY(), 0.01);
        assertFalse(scene(game).getCursor().isVisible());
        // A fourth tap right after the third pairs with it, and HQ 16 sets off.
        tapScene(game, 480, 560);
        game.run(0.5);
        assertTrue(hq.getY() > 150);
    }

    @Test
    public void aMissileOnlyHitsWhatItMeetsAtFlightEnd()
    {
        final GameDriver game = battle();
        final Unit hq = unit(game, "HQ 16");
        order(game, "HQ 16", 480, 560);
        // Four seconds lets HQ 16 reach 480,560 before it is sent on.
        game.run(4);
        // Sailing right, HQ 16 leaves the point the first missiles at it fly to.
        tapScene(game, 1000, 560);
        tapScene(game, 1000, 560);
        // Polls in 20 ms steps until HQ 16 begins an attack, then checks that its target is
        // engaged too.
        while (!hq.isBusy())
        {
            game.run(0.02);
        }
        final Unit ship = hq.getLinkedUnit();
        assertTrue(ship.isBusy());
        game.run(1.2);
        // A health of 950 means HQ 16's first missile hit the ship. HQ 16 still at 1000 means the
        // ship's missiles, flying to where HQ 16 used to be, hit nothing.
        assertFalse(ship.flashSprite.isVisible());
        assertEquals(950, ship.getHealth());
        assertEquals(1000, hq.getHealth());
    }

    @Test
    public void aUnitAtZeroHealthDoesNotFire()
    {
        final GameDriver game = battle();
        final Unit hq = unit(game, "HQ 4");
        final Unit ship = unit(game, "271");
        // -1000 brings a full unit down to exactly 0.
        hq.takeDamage(-1000);
        game.run(0.1);
        // At zero health, attackTarget starts nothing: HQ 4 is not busy, its flashSprite is never
        // attached, and the ship keeps full health through 3 s.
        hq.attackTarget(ship);
        assertFalse(hq.isBusy());
        assertFalse(hq.flashSprite.hasParent());
        game.run(3);
        assertEquals(1000, ship.getHealth());
    }

    /**
     * Destroys the first HQ, then sets it and a living HQ 300 either side of the ship, far from the
     * rest; true when the living HQ and the ship have hit each other 3 s later.
     */
    static boolean livingHqFightsBesideADestroyedOne(final GameDriver game, final Unit dead, final Unit living, final Unit ship)
    {
        dead.takeDamage(-1000);
        // The 0.1 s lets the game handle the destruction before the units are moved.
        game.run(0.1);
        ship.setPosition(-2000, -2000);
        dead.setPosition(-2300, -2000);
        living.setPosition(-1700, -2000);
        game.run(3);
        // Both values below 1000 mean each side hit the other at least once within the 3 s.
        return living.getHealth() < 1000 && ship.getHealth() < 1000;
    }

    @Test
    public void aShipBesideADestroyedHqFightsTheLivingOne()
    {
        final GameDriver game = battle();
        // HQ 4 is the destroyed HQ, HQ 5 the living one, and ship 271 stands between them.
        assertTrue(livingHqFightsBesideADestroyedOne(game, unit(game, "HQ 4"), unit(game, "HQ 5"), unit(game, "271")));
    }

    @Test
    public void losingEveryHqCountsEachOnceAndReplayStartsLevel1Again()
    {
        final GameDriver game = battle();
        final GameScene level = scene(game);
        final Unit hq4 = unit(game, "HQ 4");
        // -1200 takes HQ 4 to -200. The further -50 is not applied, because health stays at -200.
        hq4.takeDamage(-1200);
        game.run(0.1);
        hq4.takeDamage(-50);
        game.run(0.5);
        assertEquals(-200, hq4.getHealth());
        // The zoom button is still shown, so the battle goes on while other HQs live.
        assertTrue(level.zoomInButton.isVisible());
        for (final String label : new String[] {"HQ 5", "HQ 10", "HQ 16"})
        {
            unit(game, label).takeDamage(-1000);
        }
        // Destroying the last HQ brings up the result panel on the HUD.
        game.run(0.1);
        final Entity panel = panel(game);
        // A destroyed unit's row holds three children, and a unit left untouched holds one. HQ 4,
        // hit twice, has the same three as HQ 16, hit once.
        assertEquals(3, tagged(panel, 4).getChildCount());
        assertEquals(3, tagged(panel, 16).getChildCount());
        assertEquals(1, tagged(panel, 402).getChildCount());
        assertTrue(ResourceManager.getInstance().looseSound.isPlaying());
        assertFalse(ResourceManager.getInstance().victorySound.isPlaying());
        // Child 15 of the panel is the button whose text reads Replay after a loss; the tap at
        // 387,398 presses it.
        assertEquals(game.activity.getString(R.string.menu_replay), text(panel.getChild(15).getChild(0)));
        game.tap(387, 398);
        game.run(1.5);
        // The scene is a new GameScene instance, so level 1 has started over.
        assertNotSame(level, scene(game));
    }

    @Test
    public void soundOffSilencesAlertMissilesAndExplosionsAndHomeShowsTheMenu()
    {
        // Starts from a new game rather than battle(), so that Sound can be turned off on the menu
        // first.
        final GameDriver game = new GameDriver();
        final ResourceManager resources = ResourceManager.getInstance();
        game.run(2.5);
        // 110,36 is the menu's Sound toggle; the later checks show it is turned off. The waits
        // that follow match battle()'s 15 s to the menu and 3.6 s into the story.
        game.tap(110, 36);
        game.run(12.5);
        game.tap(620, 105);
        game.run(3.6);
        // The pointer is up, yet the alert sound stays silent.
        assertTrue(scene(game).pointer.hasParent());
        assertFalse(resources.alertSound.isPlaying());
        game.tap(660, 30);
        order(game, "HQ 16", 900, 571);
        // After 6 s HQ 16 has been hit, yet neither the launch sound nor the explosion sound is
        // playing.
        game.run(6);
        assertTrue(unit(game, "HQ 16").getHealth() < 1000);
        assertFalse(resources.missileLaunchSound.isPlaying() || resources.explosionSound.isPlaying());
        for (final String label : new String[] {"402", "407", "271", "274", "389", "396"})
        {
            // Each enemy loses exactly its current health and drops to 0, which wins the level.
            unit(game, label).takeDamage(-unit(game, label).getHealth());
        }
        game.run(0.1);
        // 571,398 is the result panel's Home button.
        game.tap(571, 398);
        game.run(1);
        // Home shows the options scene with the main menu as its child scene.
        assertTrue(game.activity.getEngine().getScene() instanceof OptionsScene);
        assertTrue(game.activity.getEngine().getScene().getChildScene() instanceof MainMenuScene);
    }
}
