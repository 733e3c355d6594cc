/*
 * Abstract base for the game's scenes. Each scene copies the engine, activity, vertex buffer
 * manager and camera from the ResourceManager singleton, so ResourceManager.init must already have
 * run or these fields are null.
 */
package com.cylabex.tech.base;

import android.app.Activity;

import com.cylabex.tech.manager.ResourceManager;
import com.cylabex.tech.manager.SceneType;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;

public abstract class BaseScene extends Scene
{
    public ResourceManager resources;
    public org.andengine.engine.Engine engine;
    protected Activity activity;
    protected org.andengine.opengl.vbo.VertexBufferObjectManager vbom;
    protected Camera camera;

    public BaseScene()
    {
        this.resources = ResourceManager.getInstance();
        this.engine = resources.engine;
        this.activity = resources.activity;
        this.vbom = resources.vbom;
        this.camera = resources.camera;
        // initScene runs inside this superclass constructor, before subclass field initializers,
        // so it may rely only on the fields copied above.
        this.initScene();
    }

    public abstract void initScene();

    public abstract void onHide();

    public abstract void onShow();

    public abstract SceneType getSceneType();
}
