package com.cylabex.tech.base;

import android.app.Activity;

import com.cylabex.tech.manager.ResourceManager;
import com.cylabex.tech.manager.SceneType;

import org.andengine.b.a.b;
import org.andengine.c.d.e;

/**
 * Scenes copy the shared handles from ResourceManager when they are built, so ResourceManager.init
 * must run before any scene is constructed.
 */
public abstract class BaseScene extends e
{
    public ResourceManager resources;
    public org.andengine.b.a_2 engine;
    protected Activity activity;
    protected org.andengine.opengl.d.e vbom;
    protected b camera;

    public BaseScene()
    {
        this.resources = ResourceManager.getInstance();
        this.engine = resources.engine;
        this.activity = resources.activity;
        this.vbom = resources.vbom;
        this.camera = resources.camera;
        // initScene runs inside this constructor, before the subclass's own field initializers.
        this.initScene();
    }

    public abstract void initScene();

    public abstract void onHide();

    public abstract void onShow();

    public abstract SceneType getSceneType();
}
