// Stand-in for AndEngine's OnCreateSceneCallback.
package org.andengine.ui;

public interface c
{
    void a(org.andengine.c.d.e pScene);
}
