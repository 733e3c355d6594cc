package com.cylabex.tech.manager;

/**
 * Final step: each run builds a new MainMenuScene and hands it to menuScene. Nothing is unloaded
 * here.
 */
class GameStartCallback implements org.andengine.b.b.c.a_2 {
    final LoadingCallback parent;
    private final org.andengine.b.a_2 engine;

    GameStartCallback(LoadingCallback parent, org.andengine.b.a_2 engine)
    {
        this.parent = parent;
        this.engine = engine;
    }

    @Override
    public void a(org.andengine.b.b.c.b pPendingSpawnModifier)
    {	    	
     	engine.b(pPendingSpawnModifier);
     	
     	parent.manager.mainMenuScene = new com.cylabex.tech.scene.MainMenuScene();
     	parent.manager.menuScene.a(parent.manager.mainMenuScene, false, true, true);
    }    
}
