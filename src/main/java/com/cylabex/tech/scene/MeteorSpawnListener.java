package com.cylabex.tech.scene;

import com.cylabex.tech.manager.AudioManager;

import org.andengine.c.c_2;

/**
 * Callbacks for the wheel's movement modifier. b() calls e(true) on wheelSprite and a() calls
 * e(false).
 */
class MeteorSpawnListener implements org.andengine.c.a.e
{

    final MeteorSpawner spawner;
    
    MeteorSpawnListener(final MeteorSpawner msp)
    {
        spawner = msp;
    } 

    @Override
        public void b(final org.andengine.e.g.e<c_2> pModifier, final c_2 pShape)
        {
            spawner.scene.wheelSprite.e(true);
            // helicopterSound plays only while AudioManager reports sound enabled.
            if(AudioManager.isSoundEnabled())spawner.scene.resources.helicopterSound.e();
        }
        
    @Override
        public void a(final org.andengine.e.g.e<c_2> pModifier,final c_2 pShape)
        {
            spawner.scene.wheelSprite.e(false);      
        }
    
}
