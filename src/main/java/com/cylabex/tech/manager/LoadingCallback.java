/*
 * First timer stage of showLoadingScreen. It removes its own handler, reloads the play and splash
 * atlases that startLevel unloaded, and shows menuScene. It then schedules GameStartCallback 0.5 s
 * later to attach the main menu.
 */
package com.cylabex.tech.manager;

class LoadingCallback implements org.andengine.engine.handler.timer.ITimerCallback {
    final SceneManager manager;
    private final org.andengine.engine.Engine engine;

    LoadingCallback(SceneManager manager, org.andengine.engine.Engine engine)
    {
        this.manager = manager;
        this.engine = engine;
    }

    @Override
    public void onTimePassed(org.andengine.engine.handler.timer.TimerHandler pPendingSpawnModifier)
    {	    	
     	engine.unregisterUpdateHandler(pPendingSpawnModifier);
     	
     	ResourceManager.getInstance().reloadPlayAtlas();
     	ResourceManager.getInstance().loadSplashAtlas();
     	
        manager.setScene(manager.menuScene);
        
        // Passing this lets GameStartCallback reach the same SceneManager through parent.manager.
        engine.registerUpdateHandler(new org.andengine.engine.handler.timer.TimerHandler(0.5f, new GameStartCallback(this, engine)));
    }    
}
