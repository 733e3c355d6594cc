/*
 * Second timer stage after LoadingCallback. Once 0.5 s pass, it removes its own TimerHandler,
 * builds a fresh main menu and attaches it as a child of menuScene.
 */
package com.cylabex.tech.manager;

class GameStartCallback implements org.andengine.engine.handler.timer.ITimerCallback {
    final LoadingCallback parent;
    private final org.andengine.engine.Engine engine;

    GameStartCallback(LoadingCallback parent, org.andengine.engine.Engine engine)
    {
        this.parent = parent;
        this.engine = engine;
    }

    @Override
    public void onTimePassed(org.andengine.engine.handler.timer.TimerHandler pPendingSpawnModifier)
    {	    	
     	engine.unregisterUpdateHandler(pPendingSpawnModifier);
     	
     	parent.manager.mainMenuScene = new com.cylabex.tech.scene.MainMenuScene();
     	// Draw stays non-modal, so menuScene still renders underneath.
     	parent.manager.menuScene.setChildScene(parent.manager.mainMenuScene, false, true, true);
    }    
}
