// Stand-in for AndEngine's Engine. There is no GL thread and nothing draws: while the game is
// resumed, frames run on the main looper at a fixed step, so the host's clock drives the game.
// Each frame runs the queued update-thread tasks, the update handlers, the camera's HUD and the
// scene. Android MotionEvents become touch events for the HUD first, then for the scene.
package org.andengine.b;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import java.util.ArrayList;

import org.andengine.input.touch.TouchEvent;

public class a_2
{
    public static final long FRAME_MILLIS = 20;

    private final org.andengine.b.c.c options;
    private final org.andengine.b.a.b camera;
    private org.andengine.c.d.e scene;
    private final ArrayList<Runnable> updateThreadTasks = new ArrayList<Runnable>();
    private final ArrayList<org.andengine.b.b.d> updateHandlers = new ArrayList<org.andengine.b.b.d>();
    private final org.andengine.opengl.c.e textureManager = new org.andengine.opengl.c.e();
    private final org.andengine.a.b.c musicManager = new org.andengine.a.b.c();
    private final org.andengine.a.c.c soundManager = new org.andengine.a.c.c();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;
    private final Runnable frame = new Runnable()
    {
        public void run()
        {
            onUpdate(FRAME_MILLIS / 1000f);
            if (running)
            {
                handler.postDelayed(this, FRAME_MILLIS);
            }
        }
    };

    public a_2(final org.andengine.b.c.c pEngineOptions)
    {
        options = pEngineOptions;
        camera = pEngineOptions.getCamera();
    }

    public org.andengine.b.c.c getEngineOptions()
    {
        return options;
    }

    public org.andengine.b.a.b getCamera()
    {
        return camera;
    }

    public void a(final org.andengine.c.d.e pScene)
    {
        scene = pScene;
    }

    public org.andengine.c.d.e getScene()
    {
        return scene;
    }

    public void a(final org.andengine.b.b.d pUpdateHandler)
    {
        updateHandlers.add(pUpdateHandler);
    }

    public void b(final org.andengine.b.b.d pUpdateHandler)
    {
        updateHandlers.remove(pUpdateHandler);
    }

    /** runOnUpdateThread: runs at the start of the next frame. */
    public void a(final Runnable pRunnable)
    {
        updateThreadTasks.add(pRunnable);
    }

    public org.andengine.opengl.c.e h()
    {
        return textureManager;
    }

    public org.andengine.a.c.c j()
    {
        if (!options.d().needsSound())
        {
            throw new IllegalStateException("To enable the SoundManager, check the EngineOptions!");
        }
        return soundManager;
    }

    public org.andengine.a.b.c k()
    {
        if (!options.d().needsMusic())
        {
            throw new IllegalStateException("To enable the MusicManager, check the EngineOptions!");
        }
        return musicManager;
    }

    /** getSurfaceWidth */
    public int q()
    {
        return (int) options.getResolutionPolicy().getWidth();
    }

    /** getSurfaceHeight */
    public int r()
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
        for (final org.andengine.b.b.d updateHandler : updateHandlers.toArray(new org.andengine.b.b.d[0]))
        {
            if (updateHandlers.contains(updateHandler))
            {
                updateHandler.a(pSecondsElapsed);
            }
        }
        camera.onUpdate(pSecondsElapsed);
        if (scene != null)
        {
            scene.a(pSecondsElapsed);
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
        final org.andengine.b.a.a.a_2 hud = camera.n();
        if (hud != null && hud.onSceneTouchEvent(new TouchEvent(surfaceX, r() - surfaceY, pAction, pointerId, pMotionEvent)))
        {
            return true;
        }
        if (scene == null)
        {
            return false;
        }
        final float[] scenePoint = camera.surfaceToScene(surfaceX, surfaceY, q(), r());
        return scene.onSceneTouchEvent(new TouchEvent(scenePoint[0], scenePoint[1], pAction, pointerId, pMotionEvent));
    }
}
