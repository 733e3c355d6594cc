package com.cylabex.tech.scene;

class CreditTouchListener implements org.andengine.entity.scene.IOnSceneTouchListener
{
    final CreditScene scene;

    CreditTouchListener(CreditScene creditScene) {
        scene = creditScene;
    }

    /**
     * When isActionUp() is true, auto scroll may resume. Every other event pauses it and goes to the drag
     * detector. All events report true.
     */
    @Override
    public boolean onSceneTouchEvent(final org.andengine.entity.scene.Scene pScene,final org.andengine.input.touch.TouchEvent pSceneTouchEvent)
    {
        if (pSceneTouchEvent.isActionUp())
        {
            CreditScene.isDragging = false;
        }
        else
        {
            CreditScene.isDragging = true;
            CreditScene.dragDetector.onTouchEvent(pSceneTouchEvent);
        }
        
        return true;
    }
}
