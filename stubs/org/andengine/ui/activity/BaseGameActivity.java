// Stand-in for AndEngine's BaseGameActivity: builds the engine from the game's options, runs the
// create-resources, create-scene and populate-scene steps in onCreate, starts the engine's frames
// in onResume (onResumeGame) and stops them in onPause (onPauseGame). Its view hands Android
// MotionEvents to the engine.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

public abstract class BaseGameActivity extends Activity
{
    public org.andengine.b.a_2 f_3;
    private final org.andengine.opengl.d.e vertexBufferObjectManager = new org.andengine.opengl.d.e();
    private final org.andengine.opengl.a.c fontManager = new org.andengine.opengl.a.c();

    public abstract org.andengine.b.c.c a();

    public abstract void a(org.andengine.ui.b pOnCreateResourcesCallback);

    public abstract void a(org.andengine.ui.c pOnCreateSceneCallback);

    public abstract void a(org.andengine.c.d.e pScene, org.andengine.ui.d pOnPopulateSceneCallback);

    @Override
    protected void onCreate(final Bundle pSavedInstanceState)
    {
        super.onCreate(pSavedInstanceState);
        final org.andengine.b.c.c options = a();
        if (options.getWakeLockOptions() == org.andengine.b.c.i.SCREEN_ON)
        {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        f_3 = new org.andengine.b.a_2(options);
        setContentView(new View(this)
        {
            @Override
            public boolean onTouchEvent(final MotionEvent pMotionEvent)
            {
                return f_3.onTouch(pMotionEvent);
            }
        });
        a(new org.andengine.ui.b()
        {
            public void a()
            {
                BaseGameActivity.this.a(new org.andengine.ui.c()
                {
                    public void a(final org.andengine.c.d.e pScene)
                    {
                        f_3.a(pScene);
                        BaseGameActivity.this.a(pScene, new org.andengine.ui.d()
                        {
                            public void a()
                            {
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        c();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        d();
    }

    /** onResumeGame */
    public void c()
    {
        f_3.start();
    }

    /** onPauseGame */
    public void d()
    {
        f_3.stop();
    }

    public org.andengine.b.a_2 m()
    {
        return f_3;
    }

    public org.andengine.opengl.d.e n()
    {
        return vertexBufferObjectManager;
    }

    public org.andengine.opengl.c.e o()
    {
        return f_3.h();
    }

    public org.andengine.opengl.a.c p()
    {
        return fontManager;
    }
}
