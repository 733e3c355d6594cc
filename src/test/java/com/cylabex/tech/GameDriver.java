package com.cylabex.tech;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cylabex.tech.haichienhoangsa.GameActivity;
import com.cylabex.tech.manager.ResourceManager;
import com.cylabex.tech.manager.SceneManager;
import com.cylabex.tech.manager.SceneType;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Does the host's part for tests and the runner: launches GameActivity as Android does, in a fresh
 * process, lets time pass on the main looper and hands the game a player's touches and keys.
 */
public class GameDriver
{
    public final ActivityController<GameActivity> controller;
    public final GameActivity activity;

    public GameDriver()
    {
        clear(ResourceManager.getInstance());
        clear(SceneManager.getInstance());
        set(SceneManager.getInstance(), "sceneType", SceneType.SCENE_SPLASH);
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        activity = controller.get();
        set(SceneManager.getInstance(), "engine", activity.getEngine());
    }

    /**
     * The game's singletons live as long as its process (the menu's Exit ends it), and SceneManager
     * keeps the engine it first saw. One JVM runs many games, so each starts from what a new process
     * would hold.
     */
    private static void clear(final Object pSingleton)
    {
        for (final Field field : pSingleton.getClass().getDeclaredFields())
        {
            if (!Modifier.isStatic(field.getModifiers()))
            {
                set(pSingleton, field.getName(), null);
            }
        }
    }

    private static void set(final Object pObject, final String pField, final Object pValue)
    {
        try
        {
            final Field field = pObject.getClass().getDeclaredField(pField);
            field.setAccessible(true);
            field.set(pObject, pValue);
        }
        catch (final ReflectiveOperationException e)
        {
            throw new IllegalStateException(e);
        }
    }

    public void run(final double pSeconds)
    {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(pSeconds * 1000)));
    }

    /** Touches on the 720x480 surface, origin top left, as a finger gives them. */
    public void tap(final float pX, final float pY)
    {
        touch(MotionEvent.ACTION_DOWN, pX, pY);
        run(0.05);
        touch(MotionEvent.ACTION_UP, pX, pY);
        run(0.05);
    }

    public void drag(final float pX1, final float pY1, final float pX2, final float pY2)
    {
        touch(MotionEvent.ACTION_DOWN, pX1, pY1);
        for (int step = 1; step <= 10; step++)
        {
            run(0.02);
            touch(MotionEvent.ACTION_MOVE, pX1 + (pX2 - pX1) * step / 10, pY1 + (pY2 - pY1) * step / 10);
        }
        touch(MotionEvent.ACTION_UP, pX2, pY2);
        run(0.05);
    }

    public void touch(final int pAction, final float pX, final float pY)
    {
        final long now = SystemClock.uptimeMillis();
        final MotionEvent event = MotionEvent.obtain(now, now, pAction, pX, pY, 0);
        engineView().dispatchTouchEvent(event);
        event.recycle();
    }

    public View engineView()
    {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    public void back()
    {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        run(0.05);
    }
}
