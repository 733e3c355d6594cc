/*
 * Robolectric tests of the title screen and its menu. They cover the slide, scale and countdown
 * animation, and the Music and Sound toggles, whose choices are kept in the default
 * SharedPreferences and survive an activity restart. They also check that the menu items slide in
 * to their resting places. Each test builds its own GameDriver, and the toggle test destroys it
 * and builds a second one.
 */
package com.cylabex.tech.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.cylabex.tech.GameDriver;
import com.cylabex.tech.manager.ResourceManager;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TitleMenuTest
{
    private GameDriver game;

    @Test
    public void titleSlidesScalesAndCountsDownToTheMenu()
    {
        game = new GameDriver();
        game.run(2.5);
        final OptionsScene title = (OptionsScene) game.activity.getEngine().getScene();
        // At 2.5 s the first child has slid to about x -180, and the logo is at about a quarter of
        // its final 0.9 scale.
        assertEquals(-180, title.getChild(0).getX(), 5);
        assertEquals(0.225f, title.logoSprite.getScale(), 0.02f);
        assertTrue(ResourceManager.getInstance().anthemMusic.isPlaying());
        final Text countdown = (Text) title.getChild(2);
        // Eleven checks, from 10 down to 0, each one second apart, so the loop ends at 13.5 s.
        for (int second = 10; second >= 0; second--, game.run(1))
        {
            assertEquals(String.valueOf(second), countdown.getText());
        }
        assertEquals(0.9f, title.logoSprite.getScale(), 0);
        assertFalse(countdown.hasParent());
        assertTrue(title.getChildScene() instanceof MainMenuScene);
    }

    /** The toggle with tag 1 (at x 50) switches "Music" and the music, tag 2 (at x 110) "Sound". */
    @Test
    public void musicTogglePersistsAndStopsOrPlaysTheMusic()
    {
        toggleOffRestartAndOn(50, 1, "Music");
    }

    @Test
    public void soundTogglePersists()
    {
        toggleOffRestartAndOn(110, 2, "Sound");
    }

    /** Off, restart (the stored choice shows at build), on again; frame 1 is off, 0 on. */
    private void toggleOffRestartAndOn(final float pX, final int pTag, final String pKey)
    {
        game = new GameDriver();
        game.run(3);
        game.tap(pX, 36);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(game.activity).getBoolean(pKey, true));
        assertEquals(1, tile(pTag));
        // The music keeps playing only when the Sound toggle (tag 2) was switched off.
        assertEquals(pTag == 2, ResourceManager.getInstance().anthemMusic.isPlaying());
        // The activity runs through pause, stop and destroy before the second driver starts, so
        // the new one can only get the choice from storage.
        game.controller.pause().stop().destroy();
        game = new GameDriver();
        game.run(3);
        assertEquals(1, tile(pTag));
        assertEquals(pTag == 2, ResourceManager.getInstance().anthemMusic.isPlaying());
        game.tap(pX, 36);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(game.activity).getBoolean(pKey, false));
        assertEquals(0, tile(pTag));
        assertTrue(ResourceManager.getInstance().anthemMusic.isPlaying());
    }

    private int tile(final int pTag)
    {
        final org.andengine.engine.camera.ZoomCamera camera = (org.andengine.engine.camera.ZoomCamera) game.activity.getEngine().getCamera();
        // Throws if no HUD child carries the tag or if that child isn't a ButtonSprite.
        return ((org.andengine.entity.sprite.ButtonSprite) camera.getHUD().getChildByTag(pTag)).getCurrentTileIndex();
    }

    @Test
    public void menuItemsSlideInFromTheRightAndTheLogoGoes()
    {
        game = new GameDriver();
        game.run(13);
        final OptionsScene title = (OptionsScene) game.activity.getEngine().getScene();
        // The child tagged 100 is present at 13 s and gone 0.1 s later.
        assertNotNull(title.getChildByTag(100));
        game.run(0.1);
        assertNull(title.getChildByTag(100));
        // The menu items are three children of the title's child scene's own child scene.
        final org.andengine.entity.scene.Scene items = title.getChildScene().getChildScene();
        for (int i = 0; i < 3; i++)
        {
            assertTrue(items.getChild(i).getX() > 700);
        }
        game.run(0.5);
        for (int i = 0; i < 3; i++)
        {
            assertEquals(620, items.getChild(i).getX(), 0.5f);
            // Once settled, the items rest at x 620 and y 375, 285 and 195, which are the taps at
            // y 105, 195 and 285 after the 480 flip.
            assertEquals(375 - 90 * i, items.getChild(i).getY(), 0.5f);
        }
    }
}
