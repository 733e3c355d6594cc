package com.cylabex.tech.scene;

/**
 * Timer callback that launches helicopterSprite along a new random path each time it fires. Once
 * scene.levelOver is set, it does nothing.
 */
class MeteorSpawner implements org.andengine.engine.handler.timer.ITimerCallback
{

    final GameScene2 scene;
    
    MeteorSpawner(final GameScene2 gs2)
    {
        scene = gs2;
    }
    
    @Override
    public void onTimePassed(org.andengine.engine.handler.timer.TimerHandler pTimerHandler)
    {if(!scene.levelOver)
    {
        int posx = 0;
        int posy = 0;
        int speed = 9;
        // Redraws until posx is at least half of helicopterRegion.getHeight(). For a height of 64,
        // draws fall between -31 and 448, and anything below 32 is rejected.
        do 
        {
            posx = (int)Math.ceil(Math.random() * 480 - scene.resources.helicopterRegion.getHeight()/2);
        }
        while(posx < scene.resources.helicopterRegion.getHeight()/2);
        // Same rejection rule as posx, using the same 480 range.
        do 
        {
            posy = (int)Math.ceil(Math.random() * 480 - scene.resources.helicopterRegion.getHeight()/2);
        }
        while(posy < scene.resources.helicopterRegion.getHeight()/2);
        final org.andengine.entity.modifier.MoveModifier move = new org.andengine.entity.modifier.MoveModifier(speed, 720 +scene.resources.helicopterRegion.getWidth()/2, posx , -scene.resources.helicopterRegion.getWidth()/2, posy);
        final org.andengine.entity.modifier.SequenceEntityModifier listenedModifier = new org.andengine.entity.modifier.SequenceEntityModifier(new MeteorSpawnListener(this),move);
        move.setAutoUnregisterWhenFinished(true);
        listenedModifier.setAutoUnregisterWhenFinished(true);
        scene.helicopterSprite.registerEntityModifier(listenedModifier);
    }
    }
    
}
