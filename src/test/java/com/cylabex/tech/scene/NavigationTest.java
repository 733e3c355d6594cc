/*
 * Robolectric tests of moving between the title, menu, help credits, loading scene and level 1,
 * and of quitting. Each test starts with run(14.5), which covers the title countdown and reaches
 * the menu. The menu taps at x 620 use y 105, 195 and 285 for the three items. CreditScene keeps
 * its text and end flag in static fields, which the tests read directly. assertExits turns
 * System.exit into an exception so that a test can observe it.
 */
package com.cylabex.tech.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.MotionEvent;

import com.cylabex.tech.GameDriver;
import com.cylabex.tech.manager.ResourceManager;

import java.security.Permission;

import org.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest
{
    /**
     * JUnit creates a new test instance for each test method, so every test gets a fresh
     * GameDriver.
     */
    private final GameDriver game = new GameDriver();
    private final ResourceManager resources = ResourceManager.getInstance();

    private boolean loaded(final org.andengine.opengl.texture.region.ITextureRegion pRegion)
    {
        // Only regions backed by TextureRegion can be checked; any other ITextureRegion throws
        // ClassCastException here.
        return game.activity.getTextureManager().isLoaded(((TextureRegion) pRegion).getTexture());
    }

    @Test
    public void playShowsTheLoadingSceneThenLevelOneAfterASecond()
    {
        game.run(14.5);
        game.tap(620, 105);
        assertTrue(game.activity.getEngine().getScene() instanceof LogoScene);
        // The interstitial ad starts loading during the switch; this is the second log entry under
        // that tag.
        assertEquals("Interstitial is loading...", ShadowLog.getLogsForTag("InterstitialAd").get(1).msg);
        // Leaving the menu unloads its textures.
        assertFalse(loaded(resources.playButtonRegion));
        assertFalse(loaded(resources.splashBackgroundRegion));
        // The loading scene stays for at least 0.8 s, and level 1 is current by 1.0 s.
        game.run(0.8);
        assertTrue(game.activity.getEngine().getScene() instanceof LogoScene);
        game.run(0.2);
        assertTrue(game.activity.getEngine().getScene() instanceof GameScene);
    }

    @Test
    public void helpCreditsScrollAndDragUntilTheEndThenBackToTheMenu()
    {
        game.run(14.5);
        game.tap(620, 195);
        final OptionsScene title = (OptionsScene) game.activity.getEngine().getScene();
        assertTrue(title.getChildScene() instanceof CreditScene);
        final float start = CreditScene.creditsText.getY();
        game.run(1);
        // The credits scroll by about 60 per second.
        assertEquals(start + 60, CreditScene.creditsText.getY(), 2);
        game.drag(360, 300, 360, 100);
        // A 200-pixel upward drag adds about 183 more, for 243 in all (within 10).
        assertEquals(start + 243, CreditScene.creditsText.getY(), 10);
        game.run(30);
        assertTrue(CreditScene.reachedEnd);
        // At the end of the scroll the text rests at y -110 and the end flag is set.
        assertEquals(-110, CreditScene.creditsText.getY(), 0);
        game.back();
        assertTrue(title.getChildScene() instanceof MainMenuScene);
    }

    /** Past getHeight() + 480 a drag snaps the credits to 0 and marks the end. */
    @Test
    public void creditsDraggedPastTheEndSnap()
    {
        game.run(14.5);
        game.tap(620, 195);
        game.touch(MotionEvent.ACTION_DOWN, 360, 470);
        // After the touch-down at y 470, the moves go to y 70, -330, -730, -1130 and -1530. That
        // is five steps, 0.02 s apart, dragging 2000 in all, past the snap point.
        for (int y = 70; y >= -1530; y -= 400)
        {
            game.run(0.02);
            game.touch(MotionEvent.ACTION_MOVE, 360, y);
        }
        assertTrue(CreditScene.reachedEnd);
        assertEquals(0, CreditScene.creditsText.getY(), 0);
    }

    @Test
    public void exitEndsTheProcess()
    {
        game.run(14.5);
        assertExits(() -> game.tap(620, 285));
    }

    @Test
    public void backInALevelReturnsToTheMenuAndBackThereExits()
    {
        game.run(14.5);
        game.tap(620, 105);
        game.run(1.5);
        final org.andengine.opengl.texture.region.ITextureRegion ship = resources.ship4Region;
        game.back();
        final org.andengine.engine.camera.ZoomCamera camera = (org.andengine.engine.camera.ZoomCamera) game.activity.getEngine().getCamera();
        // Going back from a level resets the zoom camera to factor 1, centred at (360, 240).
        assertEquals(1, camera.getZoomFactor(), 0);
        assertEquals(360, camera.getCenterX(), 0);
        assertEquals(240, camera.getCenterY(), 0);
        assertTrue(game.activity.getEngine().getScene() instanceof LogoScene);
        // The level's regions are released. The local reference kept above still lets the test
        // check that the ship texture was unloaded.
        assertNull(resources.ship4Region);
        assertFalse(loaded(ship));
        game.run(0.7);
        assertTrue(game.activity.getEngine().getScene().getChildScene() instanceof MainMenuScene);
        assertExits(game::back);
    }

    /**
     * The installed manager allows every permission, so that the previous manager can be put back,
     * and throws on exit with the status in its message. The action must call System.exit(0):
     * returning normally fails the test, and so does any other status. The finally block restores
     * the old manager in every case.
     */
    private static void assertExits(final Runnable pAction)
    {
        final SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager()
        {
            @Override
            public void checkPermission(final Permission pPermission)
            {
            }

            @Override
            public void checkExit(final int pStatus)
            {
                throw new SecurityException("exit " + pStatus);
            }
        });
        try
        {
            pAction.run();
            fail("no exit");
        }
        catch (final SecurityException e)
        {
            assertEquals("exit 0", e.getMessage());
        }
        finally
        {
            System.setSecurityManager(before);
        }
    }
}
