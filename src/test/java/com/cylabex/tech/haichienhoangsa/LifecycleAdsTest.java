/*
 * Checks how GameActivity's lifecycle drives the anthem music, and how the AdMob interstitial is
 * created, requested, shown and reported. The ad's messages are read back from Robolectric's log
 * under the "InterstitialAd" tag. Because the driver is a field initializer and JUnit makes a new
 * instance for each test, every test starts on its own fresh game.
 */
package com.cylabex.tech.haichienhoangsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cylabex.tech.GameDriver;
import com.cylabex.tech.manager.ResourceManager;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LifecycleAdsTest
{
    private final GameDriver game = new GameDriver();

    /**
     * Only the message texts, in the order they were logged.
     */
    private static List<String> adLog()
    {
        return ShadowLog.getLogsForTag("InterstitialAd").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void pauseStopsTheMusicAndResumeRestartsItWhileMusicIsOn()
    {
        game.run(3);
        final org.andengine.audio.music.Music music = ResourceManager.getInstance().anthemMusic;
        // Pausing stops the anthem and resuming plays it again.
        game.controller.pause();
        assertFalse(music.isPlaying());
        game.controller.resume();
        assertTrue(music.isPlaying());
        // The Facebook helper is bound to this same activity.
        assertSame(game.activity, game.activity.getFacebookHelper().getActivity());
        game.activity.onActivityResult(1, Activity.RESULT_OK, null);
        // The tap at 50,36 turns music off, as the last assertion shows, so the next resume leaves
        // the anthem silent.
        game.tap(50, 36);
        game.controller.pause();
        game.controller.resume();
        assertFalse(music.isPlaying());
    }

    /** Requested at Play, shown on the loading screen, and only logged when not loaded. */
    @Test
    public void interstitialIsRequestedAtPlayAndShownWhenLoaded()
    {
        final com.google.android.gms.ads.InterstitialAd ad = game.activity.interstitialAd;
        assertEquals(game.activity.getString(R.string.admob_unit_id), ad.getAdUnitId());
        // At 14.5 s the menu accepts taps, and 620,105 is Play, the same point Level1Test.battle
        // uses. Play requests the ad, which is loaded straight away here.
        game.run(14.5);
        game.tap(620, 105);
        assertTrue(ad.isLoaded());
        game.run(1.5);
        // Back on the loading screen shows the loaded ad and closes it. The second Play at 620,195
        // and back then find no ad ready, and that is only logged.
        game.back();
        assertFalse(ad.isLoaded());
        game.run(1.2);
        game.tap(620, 195);
        game.back();
        assertEquals(List.of("Ad loaded", "Interstitial is loading...", "Ad closed",
                "Interstitial ad was not ready to be shown."), adLog());
    }

    @Test
    public void failedLoadsAreLoggedWithTheCodesName()
    {
        // The array index is the error code, from 0 to 4. Code 4 has an empty name, so its message
        // reads "onAdFailedToLoad ()".
        final String[] names = {"Internal error", "Invalid request", "Network Error", "No fill", ""};
        for (int code = 0; code < names.length; code++)
        {
            com.google.android.gms.ads.InterstitialAd.failNextLoadWith(code);
            game.activity.requestInterstitial();
            assertFalse(game.activity.interstitialAd.isLoaded());
            // Each request adds two entries to the log with the failure first, so the failure for
            // code n sits at index 2n.
            assertEquals("onAdFailedToLoad (" + names[code] + ")", adLog().get(2 * code));
        }
    }
}
