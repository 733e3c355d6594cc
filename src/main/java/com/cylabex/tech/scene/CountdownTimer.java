package com.cylabex.tech.scene;

import com.cylabex.tech.manager.SceneManager;

import org.andengine.c.g.b_2;

class CountdownTimer implements org.andengine.b.b.c.a_2
{
    final CountdownStartListener outer;
    private final b_2 countdownText;
    int secondsLeft;
    
    CountdownTimer(CountdownStartListener countdownStartListener, b_2 countdownText) {
        outer = countdownStartListener;
        this.countdownText = countdownText;
        secondsLeft = 10;
    }
    
    /**
     * The first ten calls count 9 down to 0 and show it. The eleventh unregisters the handler,
     * detaches the text and shows the game.
     */
    @Override
    public void a(final org.andengine.b.b.c.b pTimerHandler)
    {
        if (secondsLeft > 0)
        {
            secondsLeft--;
            countdownText.a(secondsLeft + "");
        }
        else
        {
            // Remove countdown
            outer.scene.resources.engine.b(outer.scene.countdownHandler);
            countdownText.z();
            // Change scene
            SceneManager.getInstance().showMainMenu();
        }
    }

}
