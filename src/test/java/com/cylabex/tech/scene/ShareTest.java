package com.cylabex.tech.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cylabex.tech.GameDriver;
import com.cylabex.tech.haichienhoangsa.R;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareTest
{
    private GameDriver game;

    private void share()
    {
        // Clearing the toast record makes the latest toast and the toast count refer to this share
        // alone.
        ShadowToast.reset();
        Level2Test.tapHud(game, R.string.menu_share);
        // A share completes within 0.2 s of simulated time.
        game.run(0.2);
    }

    private String string(final int id)
    {
        return game.activity.getString(id);
    }

    private boolean logged(final String text)
    {
        // Searches every Robolectric log line for the substring, whatever its tag.
        for (final ShadowLog.LogItem item : ShadowLog.getLogs())
        {
            if (item.msg.contains(text)) return true;
        }
        return false;
    }

    @Test
    public void shareWritesTheScreenshotPostsItAndLinksItOnTheFanPage()
    {
        game = Level2Test.winLevelOne();
        final List<Object> published = com.sromku.simple.fb.SimpleFacebook.published();
        final int before = published.size();
        share();
        // Only names of the form Screen_<digits>.png count, and exactly one must exist.
        final File[] shots = game.activity.getExternalFilesDir(null).listFiles((dir, name) -> name.matches("Screen_\\d+\\.png"));
        assertEquals(1, shots.length);
        assertTrue(shots[0].length() > 0);
        // A share publishes two entries: the photo first, then the feed post.
        assertEquals(before + 2, published.size());
        final com.sromku.simple.fb.entities.Photo photo = (com.sromku.simple.fb.entities.Photo) published.get(before);
        final String caption = string(R.string.photo_name) + "\n" + string(R.string.REDIRECT_LINK);
        assertEquals(caption, photo.getName());
        assertTrue(photo.getImage() != null);
        final com.sromku.simple.fb.entities.Feed link = (com.sromku.simple.fb.entities.Feed) published.get(before + 1);
        final String prefix = string(R.string.share_photo_link);
        // The link ends with an id that the game logged after "sharing:id ".
        assertTrue(link.getLink().startsWith(prefix) && logged("sharing:id " + link.getLink().substring(prefix.length())));
        assertEquals(caption, link.getMessage());
        assertTrue(logged("page:id " + string(R.string.fan_page_id) + "_"));
        assertTrue(ShadowToast.showedToast(string(R.string.please_wait)));
        assertEquals(string(R.string.shared_completed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedStepShowsTheFailureARefusalOnlyLogsACaptureFailureSaysSo() throws Exception
    {
        game = Level2Test.winLevelOne();
        for (final String step : new String[] {"permissions", "photo", "feed"})
        {
            com.sromku.simple.fb.SimpleFacebook.failNext(step);
            share();
            // Each queued failure, whether at permissions, photo or feed, ends in the same failure
            // toast. The step name serves as the assertion message.
            assertEquals(step, string(R.string.shared_fail), ShadowToast.getTextOfLatestToast());
        }
        com.sromku.simple.fb.SimpleFacebook.refuseNext("permissions");
        share();
        // Refusing the publish permission only logs a message. No toast is shown, and neither is
        // one for a failed login.
        assertTrue(logged("You didn't accept PUBLISH permissions") && ShadowToast.shownToastCount() == 0);
        com.sromku.simple.fb.SimpleFacebook.failNext("login");
        share();
        assertTrue(logged("Login failed") && ShadowToast.shownToastCount() == 0);

        final File folder = game.activity.getExternalFilesDir(null);
        for (final File file : folder.listFiles())
        {
            file.delete();
        }
        // Replacing the emptied folder with a plain file makes the screenshot write fail. The
        // toast then quotes the folder path.
        assertTrue(folder.delete() && folder.createNewFile());
        share();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("FAILED capturing screenshot: '" + folder.getPath()));
    }
}
