// Stand-in for AndEngine's IGameInterface, which holds the types below.
package org.andengine.ui;

public interface IGameInterface
{
    // Stand-in for AndEngine's OnCreateResourcesCallback.
    public interface OnCreateResourcesCallback
    {
        void onCreateResourcesFinished();
    }

    // Stand-in for AndEngine's OnCreateSceneCallback.
    public interface OnCreateSceneCallback
    {
        void onCreateSceneFinished(org.andengine.entity.scene.Scene pScene);
    }

    // Stand-in for AndEngine's OnPopulateSceneCallback.
    public interface OnPopulateSceneCallback
    {
        void onPopulateSceneFinished();
    }
}
