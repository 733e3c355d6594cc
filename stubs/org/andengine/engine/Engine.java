// Stand-in for AndEngine's Engine. There is no GL thread and nothing draws: while the game is
// resumed, frames run on the main looper at a fixed step, so the host's clock drives the game.
// Each frame runs the queued update-thread tasks, the update handlers, the camera's HUD and the
// scene. Android MotionEvents become touch events for the HUD first, then for the scene.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import java.util.ArrayList;

import org.andengine.input.touch.TouchEvent;

public class Engine
{
    public static final long FRAME_MILLIS = 20;

    private final org.andengine.engine.options.EngineOptions options;
    private final org.andengine.engine.camera.Camera camera;
    private org.andengine.entity.scene.Scene scene;
    private final ArrayList<Runnable> updateThreadTasks = new ArrayList<Runnable>();
    private final ArrayList<org.andengine.engine.handler.IUpdateHandler> updateHandlers = new ArrayList<org.andengine.engine.handler.IUpdateHandler>();
    private final org.andengine.opengl.texture.TextureManager textureManager = new org.andengine.opengl.texture.TextureManager();
    private final org.andengine.audio.music.MusicManager musicManager = new org.andengine.audio.music.MusicManager();
    private final org.andengine.audio.sound.SoundManager soundManager = new org.andengine.audio.sound.SoundManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;
    private final Runnable frame = new Runnable()
    {
        public void run()
        {
            // Each frame here passes a fixed 0.02 seconds, however late the looper runs it.
            // AndEngine passes the time measured since the last frame instead. So a 1-second
            // TimerHandler fires after about 50 frames here, whatever time has really passed.
            onUpdate(FRAME_MILLIS / 1000f);
            if (running)
            {
                handler.postDelayed(this, FRAME_MILLIS);
            }
        }
    };

    public Engine(final org.andengine.engine.options.EngineOptions pEngineOptions)
    {
        options = pEngineOptions;
        camera = pEngineOptions.getCamera();
    }

    public org.andengine.engine.options.EngineOptions getEngineOptions()
    {
        return options;
    }

    public org.andengine.engine.camera.Camera getCamera()
    {
        return camera;
    }

    public void setScene(final org.andengine.entity.scene.Scene pScene)
    {
        scene = pScene;
    }

    public org.andengine.entity.scene.Scene getScene()
    {
        return scene;
    }

    public void registerUpdateHandler(final org.andengine.engine.handler.IUpdateHandler pUpdateHandler)
    {
        updateHandlers.add(pUpdateHandler);
    }

    public void unregisterUpdateHandler(final org.andengine.engine.handler.IUpdateHandler pUpdateHandler)
    {
        updateHandlers.remove(pUpdateHandler);
    }

    /** runOnUpdateThread: runs at the start of the next frame. */
    public void runOnUpdateThread(final Runnable pRunnable)
    {
        updateThreadTasks.add(pRunnable);
    }

    public org.andengine.opengl.texture.TextureManager getTextureManager()
    {
        return textureManager;
    }

    public org.andengine.audio.sound.SoundManager getSoundManager()
    {
        if (!options.getAudioOptions().needsSound())
        {
            throw new IllegalStateException("To enable the SoundManager, check the EngineOptions!");
        }
        return soundManager;
    }

    public org.andengine.audio.music.MusicManager getMusicManager()
    {
        if (!options.getAudioOptions().needsMusic())
        {
            throw new IllegalStateException("To enable the MusicManager, check the EngineOptions!");
        }
        return musicManager;
    }

    /** getSurfaceWidth */
    public int getSurfaceWidth()
    {
        // In this stub the surface size comes from the resolution policy. AndEngine reports the
        // size of the GL surface it was actually given, which can differ from these numbers.
        return (int) options.getResolutionPolicy().getWidth();
    }

    /** getSurfaceHeight */
    public int getSurfaceHeight()
    {
        return (int) options.getResolutionPolicy().getHeight();
    }

    public void start()
    {
        if (!running)
        {
            running = true;
            handler.postDelayed(frame, FRAME_MILLIS);
        }
    }

    public void stop()
    {
        running = false;
        handler.removeCallbacks(frame);
    }

    public void onUpdate(final float pSecondsElapsed)
    {
        final Runnable[] tasks = updateThreadTasks.toArray(new Runnable[0]);
        updateThreadTasks.clear();
        for (final Runnable task : tasks)
        {
            task.run();
        }
        for (final org.andengine.engine.handler.IUpdateHandler updateHandler : updateHandlers.toArray(new org.andengine.engine.handler.IUpdateHandler[0]))
        {
            if (updateHandlers.contains(updateHandler))
            {
                updateHandler.onUpdate(pSecondsElapsed);
            }
        }
        camera.onUpdate(pSecondsElapsed);
        if (scene != null)
        {
            scene.onUpdate(pSecondsElapsed);
        }
    }

    /** One touch event per pointer that the MotionEvent is about, as AndEngine's touch controller. */
    public boolean onTouch(final MotionEvent pMotionEvent)
    {
        final int action = pMotionEvent.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE)
        {
            boolean handled = false;
            for (int index = 0; index < pMotionEvent.getPointerCount(); index++)
            {
                handled |= onTouch(TouchEvent.ACTION_MOVE, pMotionEvent, index);
            }
            return handled;
        }
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN)
        {
            return onTouch(TouchEvent.ACTION_DOWN, pMotionEvent, pMotionEvent.getActionIndex());
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP)
        {
            return onTouch(TouchEvent.ACTION_UP, pMotionEvent, pMotionEvent.getActionIndex());
        }
        return action == MotionEvent.ACTION_CANCEL && onTouch(TouchEvent.ACTION_CANCEL, pMotionEvent, pMotionEvent.getActionIndex());
    }

    private boolean onTouch(final int pAction, final MotionEvent pMotionEvent, final int pPointerIndex)
    {
        final float surfaceX = pMotionEvent.getX(pPointerIndex);
        final float surfaceY = pMotionEvent.getY(pPointerIndex);
        final int pointerId = pMotionEvent.getPointerId(pPointerIndex);
        final org.andengine.engine.camera.hud.HUD hud = camera.getHUD();
        if (hud != null && hud.onSceneTouchEvent(new TouchEvent(surfaceX, getSurfaceHeight() - surfaceY, pAction, pointerId, pMotionEvent)))
        {
            return true;
        }
        if (scene == null)
        {
            return false;
        }
        final float[] scenePoint = camera.surfaceToScene(surfaceX, surfaceY, getSurfaceWidth(), getSurfaceHeight());
        return scene.onSceneTouchEvent(new TouchEvent(scenePoint[0], scenePoint[1], pAction, pointerId, pMotionEvent));
    }
}
