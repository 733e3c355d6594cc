package com.cylabex.tech.manager;

/**
 * Runs from the handler registered in startLevel. It loads game resources without oil rigs and
 * shows a new GameScene.
 */
class MenuCallback implements org.andengine.b.b.c.a_2 {
    final SceneManager manager;
    private final org.andengine.b.a_2 engine;

    MenuCallback(SceneManager manager, org.andengine.b.a_2 engine)
    {
        this.manager = manager;
        this.engine = engine;
    }

    @Override
    public void a(org.andengine.b.b.c.b pPendingSpawnModifier)
    {	    	
     	engine.b(pPendingSpawnModifier);    
     	
     	// This must come before the scene constructor, since BaseScene calls initScene from there.
     	ResourceManager.getInstance().loadGameResources(false);
                 
     	manager.gameScene = new com.cylabex.tech.scene.GameScene();
     	manager.mainMenuScene = null;
        
     	manager.setScene(manager.gameScene);        
     }
}
