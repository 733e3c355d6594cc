/*
 * Timer stage queued by startLevel. After a one-second delay it removes its handler, loads the
 * game textures without the oil-rig set, replaces gameScene with a new GameScene, drops the main
 * menu and shows the game.
 */
package com.cylabex.tech.manager;

class MenuCallback implements org.andengine.engine.handler.timer.ITimerCallback {
    final SceneManager manager;
    private final org.andengine.engine.Engine engine;

    MenuCallback(SceneManager manager, org.andengine.engine.Engine engine)
    {
        this.manager = manager;
        this.engine = engine;
    }

    @Override
    public void onTimePassed(org.andengine.engine.handler.timer.TimerHandler pPendingSpawnModifier)
    {	    	
     	engine.unregisterUpdateHandler(pPendingSpawnModifier);    
     	
     	ResourceManager.getInstance().loadGameResources(false);
                 
     	manager.gameScene = new com.cylabex.tech.scene.GameScene();
     	manager.mainMenuScene = null;
        
     	manager.setScene(manager.gameScene);        
     }
}
