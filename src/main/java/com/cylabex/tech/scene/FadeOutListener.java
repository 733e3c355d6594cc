package com.cylabex.tech.scene;

import org.andengine.c.c_2;

class FadeOutListener implements org.andengine.c.a.e {
    final GameScene2 scene;

    FadeOutListener(GameScene2 gameScene2) {
        scene = gameScene2;
    }

    @Override
    public void a(final org.andengine.e.g.e<c_2> pSppdeModifier, final c_2 pEntity) {
    }
    
    /**
     * Only this second callback acts. The ignore button is added before the story text appears at
     * 360, 230.
     */
    @Override
    public void b(final org.andengine.e.g.e<c_2> pSppdeModifier, final c_2 pEntity) {
        scene.rotatingSprite.h(0.5f);
        scene.addIgnoreButton();
        scene.showStoryText(360, 230);
    }
}
