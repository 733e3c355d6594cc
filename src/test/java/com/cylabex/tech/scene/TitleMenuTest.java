package com.cylabex.tech.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.cylabex.tech.GameDriver;
import com.cylabex.tech.manager.ResourceManager;

import org.andengine.c.g.b_2;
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
        final OptionsScene title = (OptionsScene) game.activity.m().getScene();
        assertEquals(-180, title.getChild(0).t(), 5);
        assertEquals(0.225f, title.logoSprite.getScale(), 0.02f);
        assertTrue(ResourceManager.getInstance().anthemMusic.a());
        final b_2 countdown = (b_2) title.getChild(2);
        for (int second = 10; second >= 0; second--, game.run(1))
        {
            assertEquals(String.valueOf(second), countdown.getText());
        }
        assertEquals(0.9f, title.logoSprite.getScale(), 0);
        assertFalse(countdown.p());
        assertTrue(title.k() instanceof MainMenuScene);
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
        assertEquals(pTag == 2, ResourceManager.getInstance().anthemMusic.a());
        game.controller.pause().stop().destroy();
        game = new GameDriver();
        game.run(3);
        assertEquals(1, tile(pTag));
        assertEquals(pTag == 2, ResourceManager.getInstance().anthemMusic.a());
        game.tap(pX, 36);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(game.activity).getBoolean(pKey, false));
        assertEquals(0, tile(pTag));
        assertTrue(ResourceManager.getInstance().anthemMusic.a());
    }

    private int tile(final int pTag)
    {
        final org.andengine.b.a.c camera = (org.andengine.b.a.c) game.activity.m().getCamera();
        return ((org.andengine.c.f.d) camera.n().e(pTag)).getCurrentTileIndex();
    }

    @Test
    public void menuItemsSlideInFromTheRightAndTheLogoGoes()
    {
        game = new GameDriver();
        game.run(13);
        final OptionsScene title = (OptionsScene) game.activity.m().getScene();
        assertNotNull(title.e(100));
        game.run(0.1);
        assertNull(title.e(100));
        final org.andengine.c.d.e items = title.k().k();
        for (int i = 0; i < 3; i++)
        {
            assertTrue(items.getChild(i).t() > 700);
        }
        game.run(0.5);
        for (int i = 0; i < 3; i++)
        {
            assertEquals(620, items.getChild(i).t(), 0.5f);
            assertEquals(375 - 90 * i, items.getChild(i).u(), 0.5f);
        }
    }
}
