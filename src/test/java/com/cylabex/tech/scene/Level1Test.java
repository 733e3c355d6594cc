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

import org.andengine.c.a_2;
import org.andengine.c.g.b_2;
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
        final GameDriver game = new GameDriver();
        game.run(15);
        game.tap(620, 105);
        game.run(3.6);
        game.tap(660, 30);
        return game;
    }

    static GameScene scene(final GameDriver game)
    {
        return (GameScene) game.activity.m().getScene();
    }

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

    static org.andengine.b.a.c camera(final GameDriver game)
    {
        return (org.andengine.b.a.c) game.activity.m().getCamera();
    }

    /** A tap on a point of the scene, wherever the camera shows it. */
    static void tapScene(final GameDriver game, final float x, final float y)
    {
        final org.andengine.b.a.c camera = camera(game);
        game.tap((x - camera.getCenterX()) * camera.t() + 360, 240 - (y - camera.getCenterY()) * camera.t());
    }

    /** Touches the unit, then double-taps the sea at x, y. */
    static void order(final GameDriver game, final String label, final float x, final float y)
    {
        tapScene(game, unit(game, label).t(), unit(game, label).u());
        tapScene(game, x, y);
        tapScene(game, x, y);
    }

    /** The result panel on the HUD, or null. */
    static a_2 panel(final GameDriver game)
    {
        final a_2 hud = camera(game).n();
        for (int i = 0; i < hud.getChildCount(); i++)
        {
            if (hud.getChild(i).v() == 626)
            {
                return hud.getChild(i);
            }
        }
        return null;
    }

    static a_2 tagged(final a_2 parent, final int tag)
    {
        return (a_2) parent.e(tag);
    }

    static String text(final Object entity)
    {
        return ((b_2) entity).getText();
    }

    @Test
    public void storyTellsBothParagraphsThenTheBattleStarts()
    {
        final GameDriver game = new GameDriver();
        final ResourceManager resources = ResourceManager.getInstance();
        game.run(15);
        game.tap(620, 105);
        game.run(1.5);
        final GameScene scene = scene(game);
        assertNull(scene.pointer);
        game.run(2.7);
        assertTrue(scene.pointer.isAnimationRunning());
        assertTrue(resources.alertSound.a());
        // The HUD holds the two toggles, then the background that has slid down.
        assertEquals(240, scene.gameLayer.getChild(2).u(), 0.01);
        final String shown = text(scene.gameLayer.e(101));
        assertTrue(shown.length() > 0 && game.activity.getString(R.string.story_para1).startsWith(shown));
        game.run(20);
        assertTrue(game.activity.getString(R.string.story_para2).startsWith(text(scene.gameLayer.e(101))));
        // The title music plays on through the story; paused here, the battle start plays it again.
        resources.anthemMusic.f();
        game.run(20);
        assertNull(scene.gameLayer.e(101));
        assertNull(scene.gameLayer.e(103));
        assertFalse(scene.pointer.p());
        assertFalse(resources.alertSound.a());
        assertTrue(resources.anthemMusic.a());
        assertTrue(scene.zoomInButton.o() && scene.zoomOutButton.o());
        int labels = 0;
        for (int i = 0; i < scene.getChildCount(); i++)
        {
            labels += scene.getChild(i) instanceof b_2 ? 1 : 0;
        }
        assertEquals(5, labels);
        for (final String label : new String[] {"HQ 4", "HQ 5", "HQ 10", "HQ 16", "402", "407", "271", "274", "389", "396"})
        {
            assertEquals(label, text(tagged(scene.gameLayer, unit(game, label).getIndex()).getChild(0)));
        }
    }

    @Test
    public void touchedHqSailsToTheDoubleTapUnlessAnIslandStopsIt()
    {
        final GameDriver game = battle();
        final Unit hq16 = unit(game, "HQ 16");
        final Unit hq10 = unit(game, "HQ 10");
        tapScene(game, 480, 120);
        assertTrue(hq16.baseSprite.o());
        tapScene(game, 480, 560);
        tapScene(game, 480, 560);
        final a_2 marker = scene(game).getCursor();
        assertTrue(marker.o());
        assertEquals(560, marker.u(), 1);
        game.run(1);
        assertEquals(120 + 120 * 1.1, hq16.u(), 3);
        game.run(3);
        assertEquals(560, hq16.u(), 0.01);
        assertFalse(marker.o());
        // Straight up from HQ 10 lies the island at 300,560.
        order(game, "HQ 10", 360, 650);
        assertFalse(hq16.baseSprite.o());
        assertTrue(hq10.baseSprite.o());
        game.run(5);
        assertEquals(460, hq10.u(), 3);
    }

    @Test
    public void shipsInRangeFireMissilesThatHitAtFlightEnd()
    {
        final GameDriver game = battle();
        final ResourceManager resources = ResourceManager.getInstance();
        final Unit hq = unit(game, "HQ 16");
        order(game, "HQ 16", 900, 571);
        while (!hq.isBusy())
        {
            game.run(0.02);
        }
        final Unit ship = hq.getLinkedUnit();
        assertEquals(hq, ship.getLinkedUnit());
        final float range = (float) Math.hypot(ship.t() - hq.flashSprite.t(), ship.u() - hq.flashSprite.u());
        assertTrue(range <= 500);
        game.run(0.02);
        assertTrue(resources.missileLaunchSound.a());
        float flight = 0.02f;
        for (; ship.getHealth() == 1000; flight += 0.02f)
        {
            game.run(0.02);
        }
        assertEquals(range / 500, flight, 0.05);
        assertEquals(950, ship.getHealth());
        assertEquals(5, ship.getEnergyPercent());
        assertTrue(resources.explosionSound.a());
        game.run(0.1);
        assertTrue(ship.aimSprite.o());
        game.run(1.3);
        assertFalse(hq.flashSprite.o());
        game.run(0.2);
        assertTrue(hq.flashSprite.o());
        ship.takeDamage(-ship.getHealth());
        game.run(0.1);
        assertNull(scene(game).gameLayer.e(ship.getIndex()));
        assertEquals(0.6f, ship.bodySprite.getAlpha(), 0.01);
        assertTrue(ship.getChild(ship.getChildCount() - 1) instanceof org.andengine.c.f.a_2);
        assertTrue(hq.getLinkedUnit() != ship);
    }

    /** Two fingers on the surface: pointer 0 at x0, y0 and, when n is 2, pointer 1 at x1, y1. */
    private static void touch2(final GameDriver game, final int action, final float x0, final float x1, final int n)
    {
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
        final MotionEvent event = MotionEvent.obtain(now, now, action, n, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        game.engineView().dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void zoomButtonsPinchAndDragMoveTheCameraWithinTheMap()
    {
        final GameDriver game = battle();
        final org.andengine.b.a.c camera = camera(game);
        game.tap(690, 370);
        game.tap(690, 370);
        assertEquals(0.9, camera.t(), 0.001);
        game.tap(690, 445);
        assertEquals(0.8, camera.t(), 0.001);
        touch2(game, MotionEvent.ACTION_DOWN, 300, 0, 1);
        touch2(game, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 300, 400, 2);
        touch2(game, MotionEvent.ACTION_MOVE, 300, 450, 2);
        touch2(game, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 300, 450, 2);
        touch2(game, MotionEvent.ACTION_UP, 300, 0, 1);
        assertEquals(0.8 * 1.5, camera.t(), 0.001);
        game.run(0.5);
        final float x = camera.getCenterX();
        final float y = camera.getCenterY();
        game.touch(MotionEvent.ACTION_DOWN, 400, 300);
        game.touch(MotionEvent.ACTION_MOVE, 400, 300);
        game.touch(MotionEvent.ACTION_MOVE, 300, 350);
        game.touch(MotionEvent.ACTION_UP, 300, 350);
        assertEquals(x + 100 / 1.2, camera.getCenterX(), 0.01);
        assertEquals(y + 50 / 1.2, camera.getCenterY(), 0.01);
        game.touch(MotionEvent.ACTION_DOWN, 200, 240);
        game.touch(MotionEvent.ACTION_MOVE, 200, 240);
        game.touch(MotionEvent.ACTION_MOVE, 700, 240);
        game.touch(MotionEvent.ACTION_UP, 700, 240);
        assertEquals(360 / 1.2, camera.getCenterX(), 0.01);
    }

    @Test
    public void sinkingEveryEnemyShipShowsTheWinAndNextOpensLevel2()
    {
        final GameDriver game = battle();
        final String[] enemies = {"402", "407", "271", "274", "389", "396"};
        for (final String label : enemies)
        {
            unit(game, label).takeDamage(-1000);
        }
        game.run(1.1);
        final a_2 panel = panel(game);
        final String damaged = game.activity.getString(R.string.damaged);
        assertEquals("HQ 4 (" + damaged + " 0%)", text(tagged(panel, 4).getChild(0)));
        assertEquals(1, tagged(panel, 4).getChildCount());
        assertEquals("396 (" + damaged + " 5%)", text(tagged(panel, 396).getChild(0)));
        assertEquals(3, tagged(panel, 396).getChildCount());
        assertEquals(0.45f, panel.getChild(12).getScale(), 0.001);
        assertEquals(0.8f, panel.getChild(13).getScale(), 0.001);
        assertTrue(ResourceManager.getInstance().victorySound.a());
        assertFalse(ResourceManager.getInstance().looseSound.a());
        assertEquals(game.activity.getString(R.string.menu_next_scene), text(panel.getChild(15).getChild(0)));
        game.tap(387, 398);
        game.run(1.5);
        assertTrue(game.activity.m().getScene() instanceof GameScene2);
    }
}
