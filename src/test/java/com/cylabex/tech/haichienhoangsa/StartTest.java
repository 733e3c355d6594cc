/*
 * Checks what a fresh start sets up: a fixed landscape 720x480 camera, the loaded game font, the
 * logo scene and where its entities stand after 1.5 s, and the interstitial with its unit id and
 * first load.
 */
package com.cylabex.tech.haichienhoangsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cylabex.tech.GameDriver;
import com.cylabex.tech.manager.ResourceManager;
import com.cylabex.tech.scene.LogoScene;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest
{
    @Test
    public void startShowsTheLogoSceneWithTheGameFontAndCreatesTheInterstitial()
    {
        final GameDriver game = new GameDriver();
        final org.andengine.engine.options.EngineOptions options = game.activity.getEngine().getEngineOptions();
        assertEquals(org.andengine.engine.options.ScreenOrientation.LANDSCAPE_FIXED, options.getScreenOrientation());
        assertEquals(720, game.activity.getEngine().getCamera().getWidth(), 0);
        assertEquals(480, game.activity.getEngine().getCamera().getHeight(), 0);
        assertTrue(game.activity.getFontManager().isLoaded(ResourceManager.getInstance().font));

        final Scene logo = game.activity.getEngine().getScene();
        assertTrue(logo instanceof LogoScene);
        // The 1.5 s lets the logo scene add all six children before their positions are read.
        game.run(1.5);
        assertEquals(6, logo.getChildCount());
        // Child 0 is a Text showing the "haichien" string resource.
        assertEquals(game.activity.getString(R.string.haichien), ((org.andengine.entity.text.Text) logo.getChild(0)).getText());
        assertEquals(240, logo.getChild(0).getX(), 0.01f);
        assertEquals(480, logo.getChild(1).getX(), 0.01f);
        assertEquals(180, logo.getChild(2).getX(), 0.01f);
        assertEquals(540, logo.getChild(5).getX(), 0.01f);

        // The unit id is taken from the admob_unit_id string resource.
        assertEquals(game.activity.getString(R.string.admob_unit_id), game.activity.interstitialAd.getAdUnitId());
        game.activity.requestInterstitial();
        // A request made right after start logs a successful load as the tag's first entry.
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").get(0).msg.equals("Ad loaded"));
    }
}
