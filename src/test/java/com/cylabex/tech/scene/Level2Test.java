/*
 * Robolectric tests that play from level 1 into level 2 through GameDriver, which drives taps and
 * simulated time. The static helpers build on each other (winLevelOne calls endLevelOne, and
 * battle calls reachLevelTwo), so each test starts from a known point, and ShareTest reuses
 * winLevelOne and tapHud. The units and text helpers search the entity tree recursively. tapHud
 * turns a button's scene centre into a tap position. The tests check results through public scene
 * fields, HUD labels and ResourceManager sounds.
 */
package com.cylabex.tech.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cylabex.tech.GameDriver;
import com.cylabex.tech.haichienhoangsa.R;
import com.cylabex.tech.haichienhoangsa.Unit;
import com.cylabex.tech.manager.ResourceManager;
import com.cylabex.tech.manager.SceneManager;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Level2Test
{
    private final ResourceManager resources = ResourceManager.getInstance();

    static GameDriver winLevelOne()
    {
        // Passing false makes the fatal damage hit the units whose labels lack "HQ", so the game
        // records a level 1 win.
        return endLevelOne(false);
    }

    /** Plays level 1 to its end: Play, skip the story, the game-built ships of one side take fatal damage. */
    static GameDriver endLevelOne(final boolean lose)
    {
        final GameDriver game = Level1Test.battle();
        // One second of play runs before any damage is applied.
        game.run(1);
        for (final Unit unit : units(game.activity.getEngine().getScene(), lose))
        {
            // Every test in these files uses this -1000 call as the fatal hit.
            unit.takeDamage(-1000);
        }
        // The extra second lets the game react to the sinkings and build its result HUD.
        game.run(1);
        return game;
    }

    /** Taps Next on the level 1 result; level 2 is shown a second later. */
    static GameScene2 reachLevelTwo(final GameDriver game)
    {
        tapHud(game, R.string.menu_next_scene);
        game.run(1.5);
        // The cast throws if anything other than level 2 is current 1.5 s after the tap.
        return (GameScene2) SceneManager.getInstance().getCurrentScene();
    }

    /** Level 2 up to the battle: the intro, then the tap-to-continue button. */
    static GameScene2 battle(final GameDriver game)
    {
        final GameScene2 level = reachLevelTwo(game);
        // The intro runs for eight seconds; the tap at (660, 30) then hits the continue button,
        // and half a second later the battle is live.
        game.run(8);
        game.tap(660, 30);
        game.run(0.5);
        return level;
    }

    /**
     * Searches depth first and never looks inside a Unit. It keeps a unit when "its label contains
     * HQ" equals hq: with hq true it returns the headquarters, and with false the other ships.
     * Results come in tree order, which the tests rely on when they call get(0) and get(3).
     */
    static List<Unit> units(final Entity entity, final boolean hq)
    {
        final List<Unit> found = new ArrayList<Unit>();
        for (int i = 0; i < entity.getChildCount(); i++)
        {
            final Entity child = entity.getChild(i);
            if (child instanceof Unit)
            {
                if (((Unit) child).getLabel().contains("HQ") == hq) found.add((Unit) child);
            }
            else
            {
                found.addAll(units(child, hq));
            }
        }
        return found;
    }

    /**
     * Pre-order search that returns the first Text whose string starts with prefix, or null. For
     * example, the prefix "10/" finds the "10/10" counter.
     */
    static Text text(final Entity entity, final String prefix)
    {
        if (entity instanceof Text && ((Text) entity).getText().startsWith(prefix)) return (Text) entity;
        for (int i = 0; i < entity.getChildCount(); i++)
        {
            final Text found = text(entity.getChild(i), prefix);
            if (found != null) return found;
        }
        return null;
    }

    static Entity hud(final GameDriver game)
    {
        return Level1Test.camera(game).getHUD();
    }

    /** Taps the HUD button labelled with the string, where the tree puts it. */
    static void tapHud(final GameDriver game, final int label)
    {
        // The label's parent is the button itself. If no label matches, text returns null and this
        // line throws NullPointerException.
        final float[] centre = ((Entity) text(hud(game), game.activity.getString(label)).getParent()).getSceneCenterCoordinates();
        // GameDriver.tap measures y the other way, so it is flipped against the 480-high screen. A
        // button centred at y 375 is tapped at y 105.
        game.tap(centre[0], 480 - centre[1]);
    }

    private String story(final int para)
    {
        return resources.activity.getString(para);
    }

    @Test
    public void introShowsAlertRigAndThreeStoryPagesThenStartsTheLevel()
    {
        final GameDriver game = winLevelOne();
        final GameScene2 level = reachLevelTwo(game);
        // The alert sprite is only created once the intro has started, so it is still null
        // straight after the scene switch.
        assertNull(level.alertSprite);
        game.run(1.6);
        final org.andengine.audio.BaseAudioEntity alert = resources.alertSound;
        assertTrue(level.alertSprite.hasParent() && alert.isPlaying());
        // At 1.6 s the rig is still moving, somewhere between x 360 and x 810. After five more
        // seconds it rests at 360.
        assertTrue(level.oilRigSprite.getX() > 360 && level.oilRigSprite.getX() < 810);
        game.run(5);
        assertEquals(360, level.oilRigSprite.getX(), 0.01f);
        assertNotNull(level.worldScene.getChildByTag(103));
        final Text page = (Text) level.worldScene.getChildByTag(101);
        final int[] paras = {R.string.story_para3, R.string.story_para4, R.string.story_para5};
        for (final int para : paras)
        {
            // Each page must show a non-empty prefix of its paragraph, so the test also passes
            // while the text is only partly written out. Each page lasts 20 s.
            assertTrue(page.getText().length() > 0 && story(para).startsWith(page.getText()));
            game.run(20);
        }
        // After the third page the page text is removed, the alert sound stops, the four
        // headquarters are placed and the anthem plays.
        assertNull(level.worldScene.getChildByTag(101));
        assertFalse(alert.isPlaying());
        assertEquals(4, units(level, true).size());
        assertTrue(resources.anthemMusic.isPlaying());
    }

    @Test
    public void battleRingsTurnShipsAreCountedHqsSailAndFightHelicopterCrosses()
    {
        final GameDriver game = winLevelOne();
        final GameScene2 level = battle(game);
        final List<Unit> ships = units(level, false);
        assertEquals(4, units(level, true).size());
        assertEquals(10, ships.size());
        int ringed = 0;
        for (final Unit ship : ships)
        {
            // Ships whose parent isn't the level sit inside a ring entity. Eight of the ten ships
            // do.
            if (ship.getParent() != level) ringed++;
        }
        assertEquals(8, ringed);
        final Unit ringShip = ships.get(0);
        final Entity ring = (Entity) ringShip.getParent();
        final float[] before = ringShip.getSceneCenterCoordinates();
        // The ring shares the rig's x, so the ringed ships are placed around the rig.
        assertEquals(ring.getX(), level.oilRigSprite.getX(), 0.01f);
        assertNotNull(text(level.oilRigSprite, "HD-981"));
        assertEquals("10/10", text(hud(game), "10/").getText());

        ringShip.takeDamage(-1000);
        game.run(1);
        assertEquals("9/10", text(hud(game), "9/").getText());
        final float[] after = ringShip.getSceneCenterCoordinates();
        // One second after the ship sinks, its centre has moved more than 10 units (Manhattan
        // distance) and sits 340 from the ring's position, within 0.5.
        assertTrue(Math.abs(after[0] - before[0]) + Math.abs(after[1] - before[1]) > 10);
        assertEquals(340, Math.hypot(after[0] - ring.getX(), after[1] - ring.getY()), 0.5);

        // Index 3 is the fourth headquarters in tree order.
        final Unit hq16 = units(level, true).get(3);
        // These three taps send the headquarters off. The target marker shows until it arrives at
        // about (857, 400) 4.5 s later, and three seconds after that its health is below 1000.
        game.tap(336, 396);
        game.tap(600, 200);
        game.tap(600, 200);
        assertTrue(level.getTargetMarker().isVisible());
        game.run(4.5);
        assertFalse(level.getTargetMarker().isVisible());
        assertEquals(857, hq16.getX(), 1);
        assertEquals(400, hq16.getY(), 1);
        game.run(3);
        assertTrue(hq16.getHealth() < 1000);

        assertFalse(level.helicopterSprite.isVisible());
        // The helicopter stays hidden for the first 32 s. One second later it is visible, its x
        // has dropped (so it flies left) and its sound plays.
        game.run(32);
        final float x = level.helicopterSprite.getX();
        game.run(1);
        assertTrue(level.helicopterSprite.isVisible() && level.helicopterSprite.getX() < x);
        assertTrue(resources.helicopterSound.isPlaying());
    }

    @Test
    public void aShipBesideADestroyedHqFightsTheLivingOne()
    {
        final GameDriver game = winLevelOne();
        final GameScene2 level = battle(game);
        final List<Unit> hqs = units(level, true);
        // The ship is found through its label starting with "279". The shared check receives the
        // first two headquarters and that ship, and must return true.
        final Unit ship = (Unit) text(level, "279").getParent();
        assertTrue(BattleRulesTest.livingHqFightsBesideADestroyedOne(game, hqs.get(0), hqs.get(1), ship));
    }

    @Test
    public void sinkingAllShipsArmsTheBombThenTheRigBlowsAndTheResultShows()
    {
        final GameDriver game = winLevelOne();
        final GameScene2 level = battle(game);
        for (final Unit ship : units(level, false))
        {
            ship.takeDamage(-1000);
        }
        // Half a second after the last ship sinks, the C4 alert and bomb animate and the timer
        // sounds. No result label exists yet.
        game.run(0.5);
        assertTrue(level.c4AlertSprite.isVisible() && level.c4AlertSprite.isAnimationRunning());
        assertTrue(level.bombSprite.isVisible() && level.bombSprite.isAnimationRunning());
        assertTrue(resources.bombTimerSound.isPlaying());
        assertNull(text(hud(game), "HQ 4 ("));
        // Fifteen seconds later the alert is gone and the explosion plays. Five more seconds bring
        // the victory sound and the result panel.
        game.run(15);
        assertFalse(level.c4AlertSprite.hasParent());
        assertTrue(level.bombExplosionSprite.isVisible() && level.bombExplosionSprite.isAnimationRunning());
        game.run(5);
        assertTrue(resources.victorySound.isPlaying());
        assertNotNull(text(hud(game), "HQ 16 ("));
        final Entity badge = (Entity) text(hud(game), "0/10").getParent();
        assertEquals(3, badge.getChildCount());
        boolean burnedRig = false;
        final Entity panel = (Entity) badge.getParent();
        for (int i = 0; i < panel.getChildCount(); i++)
        {
            // The burned rig is recognised by comparing its texture region by reference with the
            // one in ResourceManager.
            burnedRig |= panel.getChild(i) instanceof org.andengine.entity.sprite.Sprite
                    && ((org.andengine.entity.sprite.Sprite) panel.getChild(i)).getTextureRegion() == resources.burnedOilRigRegion;
        }
        assertTrue(burnedRig);
        for (final int button : new int[] {R.string.menu_share, R.string.menu_replay, R.string.menu_gohome})
        {
            assertNotNull(text(panel, game.activity.getString(button)));
        }
    }

    @Test
    public void losingAllHqsShowsTheLossAtOnceAndReplayPlaysLevelTwoAgain()
    {
        final GameDriver game = winLevelOne();
        final GameScene2 level = battle(game);
        for (final Unit hq : units(level, true))
        {
            hq.takeDamage(-1000);
        }
        // A loss needs only 0.1 s to show, unlike the win, which waits for the bomb.
        game.run(0.1);
        assertTrue(resources.looseSound.isPlaying());
        assertEquals(3, ((Entity) text(hud(game), "HQ 4 (").getParent()).getChildCount());
        tapHud(game, R.string.menu_replay);
        game.run(1.5);
        assertTrue(SceneManager.getInstance().getCurrentScene() instanceof GameScene2);
        // Replay builds a new GameScene2 instead of reusing the old one.
        assertNotSame(level, SceneManager.getInstance().getCurrentScene());
    }

    @Test
    public void afterALevelOneLossTheButtonReplaysLevelOne()
    {
        final GameDriver game = endLevelOne(true);
        final Object level = SceneManager.getInstance().getCurrentScene();
        // After a level 1 loss no Next button exists, so the only way forward is Replay.
        assertNull(text(hud(game), game.activity.getString(R.string.menu_next_scene)));
        tapHud(game, R.string.menu_replay);
        game.run(1.5);
        assertTrue(SceneManager.getInstance().getCurrentScene() instanceof GameScene);
        assertNotSame(level, SceneManager.getInstance().getCurrentScene());
    }
}
