package com.cylabex.tech;

import com.cylabex.tech.haichienhoangsa.GameActivity;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.andengine.c.a_2;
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
    private GameDriver game;
    private int toastsSeen, logsSeen;

    @Test
    public void play() throws Exception
    {
        game = new GameDriver();
        for (final String line : Files.readAllLines(Paths.get(System.getProperty("script", "play.txt"))))
        {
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
                case "restart": game.controller.pause().stop().destroy(); game = new GameDriver(); break;
                case "screen": screen(); break;
                default: break;
            }
        }
    }

    private void screen()
    {
        final GameActivity activity = game.activity;
        final org.andengine.b.a.c camera = (org.andengine.b.a.c) activity.m().getCamera();
        System.out.println("camera centre " + camera.getCenterX() + "," + camera.getCenterY() + " zoom " + camera.t());
        for (org.andengine.c.d.e scene = activity.m().getScene(); scene != null; scene = scene.k())
        {
            System.out.println("scene:");
            print(scene, 1);
        }
        System.out.println("HUD:");
        print(camera.n(), 1);
        for (final org.andengine.a.a audio : activity.m().k().getEntries())
        {
            if (audio.a())
            {
                System.out.println("music playing: " + audio);
            }
        }
        for (final org.andengine.a.a audio : activity.m().j().getEntries())
        {
            if (audio.a())
            {
                System.out.println("sound playing: " + audio);
            }
        }
        if (ShadowToast.shownToastCount() > toastsSeen)
        {
            System.out.println((ShadowToast.shownToastCount() - toastsSeen) + " toast(s), the last: " + ShadowToast.getTextOfLatestToast());
            toastsSeen = ShadowToast.shownToastCount();
        }
        final List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; logsSeen < logs.size(); logsSeen++)
        {
            System.out.println("log " + logs.get(logsSeen).tag + ": " + logs.get(logsSeen).msg);
        }
    }

    private static void print(final a_2 pEntity, final int pDepth)
    {
        if (pEntity == null || !pEntity.o())
        {
            return;
        }
        final StringBuilder line = new StringBuilder("  ".repeat(pDepth)).append(kind(pEntity));
        if (pEntity.r() != -1)
        {
            line.append(" tag ").append(pEntity.r());
        }
        line.append(String.format(" at %.0f,%.0f size %.0fx%.0f", pEntity.t(), pEntity.u(), pEntity.v(), pEntity.w()));
        if (pEntity instanceof org.andengine.c.f.i)
        {
            line.append(" tile ").append(((org.andengine.c.f.i) pEntity).getCurrentTileIndex());
        }
        if (pEntity instanceof org.andengine.c.g.b_2)
        {
            line.append(" \"").append(((org.andengine.c.g.b_2) pEntity).getText().replace("\n", "\\n")).append('"');
        }
        System.out.println(line);
        for (int i = 0; i < pEntity.getChildCount(); i++)
        {
            print(pEntity.getChild(i), pDepth + 1);
        }
    }

    private static String kind(final a_2 pEntity)
    {
        final Class<?> type = pEntity.getClass();
        if (type.getName().startsWith("com.cylabex") || type.getName().startsWith("org.andengine.entity"))
        {
            return type.getSimpleName();
        }
        return pEntity instanceof org.andengine.c.g.d ? "TickerText" : pEntity instanceof org.andengine.c.g.b_2 ? "Text"
                : pEntity instanceof org.andengine.c.f.d ? "ButtonSprite" : pEntity instanceof org.andengine.c.f.a_2 ? "AnimatedSprite"
                : pEntity instanceof org.andengine.c.d.b.b.b ? "SpriteMenuItem" : pEntity instanceof org.andengine.c.f.h ? "Sprite"
                : pEntity instanceof org.andengine.c.c.d ? "Rectangle" : pEntity instanceof org.andengine.c.b.c_2 ? "ParticleSystem"
                : pEntity instanceof org.andengine.c.h.a_2 ? "ScreenCapture" : pEntity instanceof org.andengine.d.b.a_2 ? "TMXLayer"
                : pEntity instanceof org.andengine.c.d.b.a_2 ? "MenuScene" : pEntity instanceof org.andengine.c.d.b.b.a.b ? "MenuItem"
                : pEntity instanceof org.andengine.b.a.a.a_2 ? "HUD" : "Entity";
    }
}
