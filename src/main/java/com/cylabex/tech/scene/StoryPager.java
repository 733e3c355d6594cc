package com.cylabex.tech.scene;

import com.cylabex.tech.haichienhoangsa.R;

import org.andengine.c.c_2;

class StoryPager extends org.andengine.c.a.a_2
{
    final GameScene2 scene;
    private final org.andengine.c.g.d storyText;
    
    StoryPager(GameScene2 gameScene2, float pDuration, float pFromValue, float pToValue, org.andengine.c.g.d storyText) {
        super(pDuration, pFromValue, pToValue);
        scene = gameScene2;
        this.storyText = storyText;
    }

    /**
     * Each call raises stageIndex by one up to 3, showing para4 at 2 and para5 at 3. Once
     * stageIndex is 3, the level completes.
     */
    @Override
    protected void a(c_2 c) {

        if(scene.stageIndex < 3) {
            scene.stageIndex++;
            storyText.a(scene.resources.activity.getString(
                    scene.stageIndex == 2 ? R.string.story_para4 : R.string.story_para5));
            storyText.h();
            storyText.g(0.6f);
          
            c();
        } else {
            scene.completeLevel();
        }        
    }
}
