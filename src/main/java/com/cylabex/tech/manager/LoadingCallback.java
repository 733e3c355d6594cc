package com.cylabex.tech.manager;

/**
 * Second step of showLoadingScreen: it restores the play and splash atlases, shows menuScene, then
 * schedules GameStartCallback.
 */
class LoadingCallback implements org.andengine.b.b.c.a_2 {
    final SceneManager manager;
    private final org.andengine.b.a_2 engine;

    LoadingCallback(SceneManager manager, org.andengine.b.a_2 engine)
    {
        this.manager = manager;
        this.engine = engine;
    }

    @Override
    public void a(org.andengine.b.b.c.b pPendingSpawnModifier)
    {	    	
     	engine.b(pPendingSpawnModifier);
     	
     	ResourceManager.getInstance().reloadPlayAtlas();
     	ResourceManager.getInstance().loadSplashAtlas();
     	
        manager.setScene(manager.menuScene);
        
        // GameStartCallback reaches the SceneManager through this callback's manager field.
        engine.a(new org.andengine.b.b.c.b(0.5f, new GameStartCallback(this, engine)));
    }    
}
