/*
 * Fade modifier for the story text that pages through paragraphs. Each time a fade ends, it
 * advances the scene's stageIndex, swaps the text and restarts itself, until the last page ends
 * the level.
 */
package com.cylabex.tech.scene;

import com.cylabex.tech.haichienhoangsa.R;

import org.andengine.entity.IEntity;

class StoryPager extends org.andengine.entity.modifier.AlphaModifier
{
    final GameScene2 scene;
    private final org.andengine.entity.text.TickerText storyText;
    
    StoryPager(GameScene2 gameScene2, float pDuration, float pFromValue, float pToValue, org.andengine.entity.text.TickerText storyText) {
        super(pDuration, pFromValue, pToValue);
        scene = gameScene2;
        this.storyText = storyText;
    }

    @Override
    protected void onModifierFinished(IEntity c) {

        // Starting from stageIndex 1, the next finish shows story_para4 at 2 and the one after
        // shows story_para5 at 3. The finish after that calls completeLevel.
        if(scene.stageIndex < 3) {
            scene.stageIndex++;
            storyText.setText(scene.resources.activity.getString(
                    scene.stageIndex == 2 ? R.string.story_para4 : R.string.story_para5));
            storyText.reset();
            storyText.setScale(0.6f);
          
            reset();
        } else {
            scene.completeLevel();
        }        
    }
}
