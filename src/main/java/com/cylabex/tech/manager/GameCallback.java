package com.cylabex.tech.manager;

import com.cylabex.tech.scene.GameScene2;

/**
 * Counterpart of MenuCallback for startGame: the oil rigs are loaded and GameScene2 becomes the
 * gameScene.
 */
class GameCallback implements org.andengine.engine.handler.timer.ITimerCallback {
    final SceneManager manager;

    GameCallback(SceneManager manager)
    {
        this.manager    = manager;
    }

    @Override
    public void onTimePassed(org.andengine.engine.handler.timer.TimerHandler pPendingSpawnModifier)
    {
        ResourceManager.getInstance().engine.unregisterUpdateHandler(pPendingSpawnModifier);    

        ResourceManager.getInstance().loadGameResources(true);

        manager.gameScene = new GameScene2();
        manager.mainMenuScene = null;

        manager.setScene(manager.gameScene);        
     }
}
