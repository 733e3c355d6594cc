package com.cylabex.tech.manager;

import com.cylabex.tech.scene.GameScene2;

/**
 * Counterpart of MenuCallback for startGame: the oil rigs are loaded and GameScene2 becomes the
 * gameScene.
 */
class GameCallback implements org.andengine.b.b.c.a_2 {
    final SceneManager manager;

    GameCallback(SceneManager manager)
    {
        this.manager    = manager;
    }

    @Override
    public void a(org.andengine.b.b.c.b pPendingSpawnModifier)
    {
        ResourceManager.getInstance().engine.b(pPendingSpawnModifier);    

        ResourceManager.getInstance().loadGameResources(true);

        manager.gameScene = new GameScene2();
        manager.mainMenuScene = null;

        manager.setScene(manager.gameScene);        
     }
}
