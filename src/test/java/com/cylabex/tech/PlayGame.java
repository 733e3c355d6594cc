/*
 * Replays a script of player actions, one per line, through GameDriver, echoing each trimmed line
 * before it acts on it. The "screen" command prints a snapshot of the game: the camera's centre
 * and zoom, every visible entity of the scene chain and of the HUD as an indented tree, the music
 * and sounds playing at that moment, and any toasts and log lines that appeared since the previous
 * snapshot. On "restart" the old activity is paused, stopped and destroyed, and a new GameDriver
 * builds a fresh game. The toast and log counters live on the test object, so they carry on across
 * restarts.
 */
package com.cylabex.tech;

import com.cylabex.tech.haichienhoangsa.GameActivity;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays the game from a script of a player's actions, one a line (see README), and prints what the
 * screen holds at each "screen". Not a test: it runs only when named (-Dtest=PlayGame) and asserts
 * nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayGame
{
    /**
     * The driver of the game in play; the restart command replaces it.
     */
    private GameDriver game;
    /**
     * How many toasts and log entries earlier snapshots already printed, so that each snapshot
     * prints only what is new since the last one.
     */
    private int toastsSeen, logsSeen;

    @Test
    public void play() throws Exception
    {
        game = new GameDriver();
        // The script path comes from the "script" system property and defaults to play.txt,
        // resolved against the working directory; the whole file is read before the first action
        // runs.
        for (final String line : Files.readAllLines(Paths.get(System.getProperty("script", "play.txt"))))
        {
            // The line is trimmed and then split on runs of whitespace. A blank line gives a
            // single empty word, which falls to the default case and does nothing. A missing
            // argument throws ArrayIndexOutOfBoundsException, and a word that is not a number
            // throws NumberFormatException; either one ends the run.
            final String[] word = line.trim().split("\\s+");
            System.out.println("> " + line.trim());
            switch (word[0])
            {
                case "wait": game.run(Double.parseDouble(word[1])); break;
                case "tap": game.tap(Float.parseFloat(word[1]), Float.parseFloat(word[2])); break;
                case "drag": game.drag(Float.parseFloat(word[1]), Float.parseFloat(word[2]), Float.parseFloat(word[3]), Float.parseFloat(word[4])); break;
                case "back": game.back(); break;
                case "pause": game.controller.pause(); break;
                case "resume": game.controller.resume(); break;
                // The old activity goes through its whole lifecycle first. The new GameDriver then
                // resets the singletons and builds a new activity.
                case "restart": game.controller.pause().stop().destroy(); game = new GameDriver(); break;
                case "screen": screen(); break;
                // Unknown commands are echoed and otherwise ignored.
                default: break;
            }
        }
    }

    private void screen()
    {
        final GameActivity activity = game.activity;
        // The cast assumes the engine's camera is a ZoomCamera; any other camera makes it throw
        // ClassCastException.
        final org.andengine.engine.camera.ZoomCamera camera = (org.andengine.engine.camera.ZoomCamera) activity.getEngine().getCamera();
        System.out.println("camera centre " + camera.getCenterX() + "," + camera.getCenterY() + " zoom " + camera.getZoomFactor());
        // Follows the chain from the engine's scene to each child scene in turn, so a scene shown
        // over another is printed after it.
        for (org.andengine.entity.scene.Scene scene = activity.getEngine().getScene(); scene != null; scene = scene.getChildScene())
        {
            System.out.println("scene:");
            print(scene, 1);
        }
        System.out.println("HUD:");
        print(camera.getHUD(), 1);
        for (final org.andengine.audio.BaseAudioEntity audio : activity.getEngine().getMusicManager().getEntries())
        {
            if (audio.isPlaying())
            {
                System.out.println("music playing: " + audio);
            }
        }
        for (final org.andengine.audio.BaseAudioEntity audio : activity.getEngine().getSoundManager().getEntries())
        {
            if (audio.isPlaying())
            {
                System.out.println("sound playing: " + audio);
            }
        }
        // ShadowToast counts every toast shown during the run but gives the text of only the
        // latest one. When several toasts came since the last snapshot, only the last one's text
        // is printed.
        if (ShadowToast.shownToastCount() > toastsSeen)
        {
            System.out.println((ShadowToast.shownToastCount() - toastsSeen) + " toast(s), the last: " + ShadowToast.getTextOfLatestToast());
            toastsSeen = ShadowToast.shownToastCount();
        }
        final List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        // logsSeen moves past each entry as it is printed, so every log line appears in exactly
        // one snapshot.
        for (; logsSeen < logs.size(); logsSeen++)
        {
            System.out.println("log " + logs.get(logsSeen).tag + ": " + logs.get(logsSeen).msg);
        }
    }

    /**
     * Prints the entity on one line, indented two spaces per level of depth, then prints its
     * children one level deeper. A null or invisible entity is skipped together with its whole
     * subtree.
     */
    private static void print(final Entity pEntity, final int pDepth)
    {
        if (pEntity == null || !pEntity.isVisible())
        {
            return;
        }
        final StringBuilder line = new StringBuilder("  ".repeat(pDepth)).append(kind(pEntity));
        // A tag of -1 counts as no tag, so only tagged entities show one.
        if (pEntity.getTag() != -1)
        {
            line.append(" tag ").append(pEntity.getTag());
        }
        // Position and size are rounded to whole numbers; for example, x 239.6 and y 480.2 print
        // as "at 240,480".
        line.append(String.format(" at %.0f,%.0f size %.0fx%.0f", pEntity.getX(), pEntity.getY(), pEntity.getWidth(), pEntity.getHeight()));
        // A TiledSprite also shows the index of its current tile.
        if (pEntity instanceof org.andengine.entity.sprite.TiledSprite)
        {
            line.append(" tile ").append(((org.andengine.entity.sprite.TiledSprite) pEntity).getCurrentTileIndex());
        }
        if (pEntity instanceof org.andengine.entity.text.Text)
        {
            // Newlines in the text are escaped so that each entity stays on a single output line.
            line.append(" \"").append(((org.andengine.entity.text.Text) pEntity).getText().replace("\n", "\\n")).append('"');
        }
        System.out.println(line);
        for (int i = 0; i < pEntity.getChildCount(); i++)
        {
            print(pEntity.getChild(i), pDepth + 1);
        }
    }

    /**
     * Game classes and AndEngine entity classes are named by their own simple name. Classes from
     * other packages, such as the TMX extension or the camera's HUD, take the name of the first
     * type in the chain below that they are an instance of.
     */
    private static String kind(final Entity pEntity)
    {
        final Class<?> type = pEntity.getClass();
        if (type.getName().startsWith("com.cylabex") || type.getName().startsWith("org.andengine.entity"))
        {
            return type.getSimpleName();
        }
        // Order matters because later types are supertypes of earlier ones: TickerText is tested
        // before Text, and ButtonSprite and AnimatedSprite before Sprite. An entity that matches
        // none of them is called "Entity".
        return pEntity instanceof org.andengine.entity.text.TickerText ? "TickerText" : pEntity instanceof org.andengine.entity.text.Text ? "Text"
                : pEntity instanceof org.andengine.entity.sprite.ButtonSprite ? "ButtonSprite" : pEntity instanceof org.andengine.entity.sprite.AnimatedSprite ? "AnimatedSprite"
                : pEntity instanceof org.andengine.entity.scene.menu.item.SpriteMenuItem ? "SpriteMenuItem" : pEntity instanceof org.andengine.entity.sprite.Sprite ? "Sprite"
                : pEntity instanceof org.andengine.entity.primitive.Rectangle ? "Rectangle" : pEntity instanceof org.andengine.entity.particle.SpriteParticleSystem ? "ParticleSystem"
                : pEntity instanceof org.andengine.entity.util.ScreenCapture ? "ScreenCapture" : pEntity instanceof org.andengine.extension.tmx.TMXLayer ? "TMXLayer"
                : pEntity instanceof org.andengine.entity.scene.menu.MenuScene ? "MenuScene" : pEntity instanceof org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator ? "MenuItem"
                : pEntity instanceof org.andengine.engine.camera.hud.HUD ? "HUD" : "Entity";
    }
}
