package com.cylabex.tech.scene;

class CreditTouchListener implements org.andengine.c.d.c
{
    final CreditScene scene;

    CreditTouchListener(CreditScene creditScene) {
        scene = creditScene;
    }

    /**
     * When g() is true, auto scroll may resume. Every other event pauses it and goes to the drag
     * detector. All events report true.
     */
    @Override
    public boolean a(final org.andengine.c.d.e pScene,final org.andengine.input.a.a_2 pSceneTouchEvent)
    {
        if (pSceneTouchEvent.g())
        {
            CreditScene.isDragging = false;
        }
        else
        {
            CreditScene.isDragging = true;
            CreditScene.dragDetector.b(pSceneTouchEvent);
        }
        
        return true;
    }
}
