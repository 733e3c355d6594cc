/*
 * Does all of its work when the modifier starts. It dims the oil rig to half opacity, adds the
 * ignore button and shows the story text at 360, 230.
 */
package com.cylabex.tech.scene;

import org.andengine.entity.IEntity;

class FadeOutListener implements org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener {
    final GameScene2 scene;

    FadeOutListener(GameScene2 gameScene2) {
        scene = gameScene2;
    }

    @Override
    public void onModifierFinished(final org.andengine.util.modifier.IModifier<IEntity> pSppdeModifier, final IEntity pEntity) {
    }
    
    @Override
    public void onModifierStarted(final org.andengine.util.modifier.IModifier<IEntity> pSppdeModifier, final IEntity pEntity) {
        scene.oilRigSprite.setAlpha(0.5f);
        scene.addIgnoreButton();
        scene.showStoryText(360, 230);
    }
}
