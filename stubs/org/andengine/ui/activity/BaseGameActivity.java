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
    public org.andengine.engine.Engine mEngine;
    private final org.andengine.opengl.vbo.VertexBufferObjectManager vertexBufferObjectManager = new org.andengine.opengl.vbo.VertexBufferObjectManager();
    private final org.andengine.opengl.font.FontManager fontManager = new org.andengine.opengl.font.FontManager();

    public abstract org.andengine.engine.options.EngineOptions onCreateEngineOptions();

    public abstract void onCreateResources(org.andengine.ui.IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback);

    public abstract void onCreateScene(org.andengine.ui.IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback);

    public abstract void onPopulateScene(org.andengine.entity.scene.Scene pScene, org.andengine.ui.IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback);

    @Override
    protected void onCreate(final Bundle pSavedInstanceState)
    {
        super.onCreate(pSavedInstanceState);
        final org.andengine.engine.options.EngineOptions options = onCreateEngineOptions();
        // Only SCREEN_ON is honoured; AndEngine takes a PowerManager wake lock for the other
        // levels.
        if (options.getWakeLockOptions() == org.andengine.engine.options.WakeLockOptions.SCREEN_ON)
        {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        mEngine = new org.andengine.engine.Engine(options);
        setContentView(new View(this)
        {
            @Override
            public boolean onTouchEvent(final MotionEvent pMotionEvent)
            {
                return mEngine.onTouch(pMotionEvent);
            }
        });
        // Runs the three steps here in onCreate on the UI thread, while AndEngine starts them only
        // once its GL surface is created, on the GL thread.
        onCreateResources(new org.andengine.ui.IGameInterface.OnCreateResourcesCallback()
        {
            public void onCreateResourcesFinished()
            {
                BaseGameActivity.this.onCreateScene(new org.andengine.ui.IGameInterface.OnCreateSceneCallback()
                {
                    public void onCreateSceneFinished(final org.andengine.entity.scene.Scene pScene)
                    {
                        mEngine.setScene(pScene);
                        BaseGameActivity.this.onPopulateScene(pScene, new org.andengine.ui.IGameInterface.OnPopulateSceneCallback()
                        {
                            // Does nothing, while in AndEngine finishing this step marks the game
                            // as created.
                            public void onPopulateSceneFinished()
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
        onResumeGame();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        onPauseGame();
    }

    /** onResumeGame */
    public void onResumeGame()
    {
        mEngine.start();
    }

    /** onPauseGame */
    public void onPauseGame()
    {
        mEngine.stop();
    }

    public org.andengine.engine.Engine getEngine()
    {
        return mEngine;
    }

    public org.andengine.opengl.vbo.VertexBufferObjectManager getVertexBufferObjectManager()
    {
        return vertexBufferObjectManager;
    }

    public org.andengine.opengl.texture.TextureManager getTextureManager()
    {
        return mEngine.getTextureManager();
    }

    public org.andengine.opengl.font.FontManager getFontManager()
    {
        return fontManager;
    }
}
