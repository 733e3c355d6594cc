/*
 * Plays level 1 through the touch surface, from the menu's Play through the story to the battle.
 * Checks unit orders, blocking by an island, missile fire and hits, camera zoom and drag, and the
 * win panel. Its static helpers are shared with BattleRulesTest. battle() brings a fresh game to
 * the running battle. scene() and unit() find the GameScene and a unit by its label. tapScene()
 * turns a scene point into a screen tap through the ZoomCamera. panel() finds the result panel on
 * the HUD. All waits are in seconds of main looper time, passed with GameDriver.run.
 */
package com.cylabex.tech.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.cylabex.tech.GameDriver;
import com.cylabex.tech.haichienhoangsa.R;
import com.cylabex.tech.haichienhoangsa.Unit;
import com.cylabex.tech.manager.ResourceManager;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Level 1 from the menu's Play: the story, orders, the battle, the camera and the result. */
@RunWith(RobolectricTestRunner.class)
public class Level1Test
{
    /** From the start to level 1's battle: Play on the menu, then the story's Ignore button. */
    static GameDriver battle()
    {
        // 15 s covers the logo and the loading until the menu accepts taps. 620,105 is Play, 3.6 s
        // brings up the story's buttons, and 660,30 is Ignore.
        final GameDriver game = new GameDriver();
        game.run(15);
        game.tap(620, 105);
        game.run(3.6);
        game.tap(660, 30);
        return game;
    }

    static GameScene scene(final GameDriver game)
    {
        // Throws ClassCastException while the engine shows a scene that is not a GameScene, such
        // as the menu.
        return (GameScene) game.activity.getEngine().getScene();
    }

    /**
     * Searches only the scene's direct children, in order, and returns the first Unit with that
     * label, or null when there is none.
     */
    static Unit unit(final GameDriver game, final String label)
    {
        final GameScene scene = scene(game);
        for (int i = 0; i < scene.getChildCount(); i++)
        {
            if (scene.getChild(i) instanceof Unit && ((Unit) scene.getChild(i)).getLabel().equals(label))
            {
                return (Unit) scene.getChild(i);
            }
        }
        return null;
    }

    static org.andengine.engine.camera.ZoomCamera camera(final GameDriver game)
    {
        return (org.andengine.engine.camera.ZoomCamera) game.activity.getEngine().getCamera();
    }

    /** A tap on a point of the scene, wherever the camera shows it. */
    static void tapScene(final GameDriver game, final float x, final float y)
    {
        final org.andengine.engine.camera.ZoomCamera camera = camera(game);
        // Inverts the camera's mapping onto the 720x480 surface. Screen x is 360 + (x - centreX) *
        // zoom, and screen y is 240 - (y - centreY) * zoom, because scene y and screen y run in
        // opposite directions. For example, with the centre at 500,300 and zoom 2, the point
        // 550,350 is tapped at 460,140.
        game.tap((x - camera.getCenterX()) * camera.getZoomFactor() + 360, 240 - (y - camera.getCenterY()) * camera.getZoomFactor());
    }

    /** Touches the unit, then double-taps the sea at x, y. */
    static void order(final GameDriver game, final String label, final float x, final float y)
    {
        // The unit's position is read at call time, so the tap lands wherever the unit is now.
        tapScene(game, unit(game, label).getX(), unit(game, label).getY());
        tapScene(game, x, y);
        tapScene(game, x, y);
    }

    /** The result panel on the HUD, or null. */
    static Entity panel(final GameDriver game)
    {
        final Entity hud = camera(game).getHUD();
        for (int i = 0; i < hud.getChildCount(); i++)
        {
            // The panel is recognised only by a width of exactly 626; the first HUD child that
            // wide is returned.
            if (hud.getChild(i).getWidth() == 626)
            {
                return hud.getChild(i);
            }
        }
        return null;
    }

    static Entity tagged(final Entity parent, final int tag)
    {
        // Returns null when no child carries the tag, as the story test's assertNull checks rely
        // on.
        return (Entity) parent.getChildByTag(tag);
    }

    static String text(final Object entity)
    {
        // Throws ClassCastException if the entity is not a Text.
        return ((Text) entity).getText();
    }

    @Test
    public void storyTellsBothParagraphsThenTheBattleStarts()
    {
        final GameDriver game = new GameDriver();
        final ResourceManager resources = ResourceManager.getInstance();
        game.run(15);
        game.tap(620, 105);
        // At 1.5 s into level 1 the pointer does not exist yet. By 4.2 s it is animating and the
        // alert sound is playing.
        game.run(1.5);
        final GameScene scene = scene(game);
        assertNull(scene.pointer);
        game.run(2.7);
        assertTrue(scene.pointer.isAnimationRunning());
        assertTrue(resources.alertSound.isPlaying());
        // The HUD holds the two toggles, then the background that has slid down.
        assertEquals(240, scene.gameLayer.getChild(2).getY(), 0.01);
        // Tag 101 holds the story text. What is shown is a non-empty prefix of the first
        // paragraph, so the text appears a little at a time.
        final String shown = text(scene.gameLayer.getChildByTag(101));
        assertTrue(shown.length() > 0 && game.activity.getString(R.string.story_para1).startsWith(shown));
        game.run(20);
        // 20 s later the second paragraph is the one being shown.
        assertTrue(game.activity.getString(R.string.story_para2).startsWith(text(scene.gameLayer.getChildByTag(101))));
        // The title music plays on through the story; paused here, the battle start plays it again.
        resources.anthemMusic.pause();
        // After a further 20 s the story is over: the entities tagged 101 and 103 are gone, the
        // pointer is detached, the alert is silent, the anthem plays again, and both zoom buttons
        // are shown.
        game.run(20);
        assertNull(scene.gameLayer.getChildByTag(101));
        assertNull(scene.gameLayer.getChildByTag(103));
        assertFalse(scene.pointer.hasParent());
        assertFalse(resources.alertSound.isPlaying());
        assertTrue(resources.anthemMusic.isPlaying());
        assertTrue(scene.zoomInButton.isVisible() && scene.zoomOutButton.isVisible());
        // Counts only the Text entities among the scene's direct children. The ten units' labels
        // sit on gameLayer instead, each under its unit's index as tag.
        int labels = 0;
        for (int i = 0; i < scene.getChildCount(); i++)
        {
            labels += scene.getChild(i) instanceof Text ? 1 : 0;
        }
        assertEquals(5, labels);
        for (final String label : new String[] {"HQ 4", "HQ 5", "HQ 10", "HQ 16", "402", "407", "271", "274", "389", "396"})
        {
            // Each label is the first child of the gameLayer entity tagged with the unit's index.
            assertEquals(label, text(tagged(scene.gameLayer, unit(game, label).getIndex()).getChild(0)));
        }
    }

    @Test
    public void touchedHqSailsToTheDoubleTapUnlessAnIslandStopsIt()
    {
        final GameDriver game = battle();
        final Unit hq16 = unit(game, "HQ 16");
        final Unit hq10 = unit(game, "HQ 10");
        // 480,120 is where HQ 16 starts, and touching it shows its baseSprite.
        tapScene(game, 480, 120);
        assertTrue(hq16.baseSprite.isVisible());
        // The double tap places the cursor at y 560, the point ordered.
        tapScene(game, 480, 560);
        tapScene(game, 480, 560);
        final Entity marker = scene(game).getCursor();
        assertTrue(marker.isVisible());
        assertEquals(560, marker.getY(), 1);
        game.run(1);
        // HQ 16 covers about 132 in the first second, from y 120 to about 252. It reaches 560
        // within the next 3 s, and the cursor then hides.
        assertEquals(120 + 120 * 1.1, hq16.getY(), 3);
        game.run(3);
        assertEquals(560, hq16.getY(), 0.01);
        assertFalse(marker.isVisible());
        // Straight up from HQ 10 lies the island at 300,560.
        order(game, "HQ 10", 360, 650);
        assertFalse(hq16.baseSprite.isVisible());
        assertTrue(hq10.baseSprite.isVisible());
        game.run(5);
        assertEquals(460, hq10.getY(), 3);
    }

    @Test
    public void shipsInRangeFireMissilesThatHitAtFlightEnd()
    {
        final GameDriver game = battle();
        final ResourceManager resources = ResourceManager.getInstance();
        final Unit hq = unit(game, "HQ 16");
        order(game, "HQ 16", 900, 571);
        // Polls in 20 ms steps until HQ 16 starts an attack, then expects the attack to link both
        // units to each other.
        while (!hq.isBusy())
        {
            game.run(0.02);
        }
        final Unit ship = hq.getLinkedUnit();
        assertEquals(hq, ship.getLinkedUnit());
        // Range is measured from HQ 16's flashSprite to the ship, and it must be 500 at most.
        final float range = (float) Math.hypot(ship.getX() - hq.flashSprite.getX(), ship.getY() - hq.flashSprite.getY());
        assertTrue(range <= 500);
        game.run(0.02);
        assertTrue(resources.missileLaunchSound.isPlaying());
        // Counts 20 ms steps from launch until the ship's health drops. The assertion expects
        // range / 500 seconds, so a range of 400 should hit after about 0.8 s.
        float flight = 0.02f;
        for (; ship.getHealth() == 1000; flight += 0.02f)
        {
            game.run(0.02);
        }
        assertEquals(range / 500, flight, 0.05);
        assertEquals(950, ship.getHealth());
        // One hit of 50 leaves 950 health and an energy percent of 5.
        assertEquals(5, ship.getEnergyPercent());
        assertTrue(resources.explosionSound.isPlaying());
        game.run(0.1);
        assertTrue(ship.aimSprite.isVisible());
        // HQ 16's flashSprite is hidden 1.4 s after the hit and shows again 0.2 s later.
        game.run(1.3);
        assertFalse(hq.flashSprite.isVisible());
        game.run(0.2);
        assertTrue(hq.flashSprite.isVisible());
        // Destroying the ship removes its label from gameLayer, dims its body to alpha 0.6, adds
        // an AnimatedSprite as its last child, and releases HQ 16's link to it.
        ship.takeDamage(-ship.getHealth());
        game.run(0.1);
        assertNull(scene(game).gameLayer.getChildByTag(ship.getIndex()));
        assertEquals(0.6f, ship.bodySprite.getAlpha(), 0.01);
        assertTrue(ship.getChild(ship.getChildCount() - 1) instanceof org.andengine.entity.sprite.AnimatedSprite);
        assertTrue(hq.getLinkedUnit() != ship);
    }

    /** Two fingers on the surface: pointer 0 at x0, y0 and, when n is 2, pointer 1 at x1, y1. */
    private static void touch2(final GameDriver game, final int action, final float x0, final float x1, final int n)
    {
        // Pointer ids match their indices, and every pointer sits at y 240.
        final MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[n];
        final MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++)
        {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = i == 0 ? x0 : x1;
            coords[i].y = 240;
        }
        final long now = SystemClock.uptimeMillis();
        // The arguments after the coordinates are metaState 0, buttonState 0, x and y precision 1,
        // then device id, edge flags, source and flags all 0.
        final MotionEvent event = MotionEvent.obtain(now, now, action, n, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        game.engineView().dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void zoomButtonsPinchAndDragMoveTheCameraWithinTheMap()
    {
        final GameDriver game = battle();
        final org.andengine.engine.camera.ZoomCamera camera = camera(game);
        game.tap(690, 370);
        game.tap(690, 370);
        assertEquals(0.9, camera.getZoomFactor(), 0.001);
        game.tap(690, 445);
        assertEquals(0.8, camera.getZoomFactor(), 0.001);
        touch2(game, MotionEvent.ACTION_DOWN, 300, 0, 1);
        // The first finger stays at x 300 while the second moves from 400 to 450. The spread grows
        // from 100 to 150, so the zoom goes from 0.8 to 0.8 * 150 / 100 = 1.2.
        touch2(game, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 300, 400, 2);
        touch2(game, MotionEvent.ACTION_MOVE, 300, 450, 2);
        touch2(game, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 300, 450, 2);
        touch2(game, MotionEvent.ACTION_UP, 300, 0, 1);
        assertEquals(0.8 * 1.5, camera.getZoomFactor(), 0.001);
        game.run(0.5);
        final float x = camera.getCenterX();
        final float y = camera.getCenterY();
        game.touch(MotionEvent.ACTION_DOWN, 400, 300);
        game.touch(MotionEvent.ACTION_MOVE, 400, 300);
        game.touch(MotionEvent.ACTION_MOVE, 300, 350);
        game.touch(MotionEvent.ACTION_UP, 300, 350);
        // A drag of -100,+50 screen pixels at zoom 1.2 moves the centre by +100/1.2 in x and
        // +50/1.2 in y, opposite to the finger on screen.
        assertEquals(x + 100 / 1.2, camera.getCenterX(), 0.01);
        assertEquals(y + 50 / 1.2, camera.getCenterY(), 0.01);
        game.touch(MotionEvent.ACTION_DOWN, 200, 240);
        game.touch(MotionEvent.ACTION_MOVE, 200, 240);
        game.touch(MotionEvent.ACTION_MOVE, 700, 240);
        game.touch(MotionEvent.ACTION_UP, 700, 240);
        // A 500 pixel drag to the right would carry the centre past the map's edge. It stops at
        // 360/1.2 = 300, half of the 600 units visible at zoom 1.2, so the view's left edge rests
        // at 0.
        assertEquals(360 / 1.2, camera.getCenterX(), 0.01);
    }

    @Test
    public void sinkingEveryEnemyShipShowsTheWinAndNextOpensLevel2()
    {
        final GameDriver game = battle();
        final String[] enemies = {"402", "407", "271", "274", "389", "396"};
        for (final String label : enemies)
        {
            // Each enemy starts at 1000, so -1000 destroys it.
            unit(game, label).takeDamage(-1000);
        }
        // 1.1 s lets the result panel appear on the HUD.
        game.run(1.1);
        final Entity panel = panel(game);
        final String damaged = game.activity.getString(R.string.damaged);
        // Each row reads "label (damaged N%)". Untouched HQ 4 shows 0% in a lone text, while
        // destroyed 396 shows 5% and has three children.
        assertEquals("HQ 4 (" + damaged + " 0%)", text(tagged(panel, 4).getChild(0)));
        assertEquals(1, tagged(panel, 4).getChildCount());
        assertEquals("396 (" + damaged + " 5%)", text(tagged(panel, 396).getChild(0)));
        assertEquals(3, tagged(panel, 396).getChildCount());
        assertEquals(0.45f, panel.getChild(12).getScale(), 0.001);
        assertEquals(0.8f, panel.getChild(13).getScale(), 0.001);
        assertTrue(ResourceManager.getInstance().victorySound.isPlaying());
        assertFalse(ResourceManager.getInstance().looseSound.isPlaying());
        // After a win, child 15's button reads Next, and the same tap at 387,398 opens GameScene2.
        assertEquals(game.activity.getString(R.string.menu_next_scene), text(panel.getChild(15).getChild(0)));
        game.tap(387, 398);
        game.run(1.5);
        assertTrue(game.activity.getEngine().getScene() instanceof GameScene2);
    }
}
