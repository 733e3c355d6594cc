/*
 * Drives the splash countdown once a second. It decrements and shows the remaining seconds, and on
 * the tick after zero it stops its handler, removes the text and opens the main menu.
 */
package com.cylabex.tech.scene;

import com.cylabex.tech.manager.SceneManager;

import org.andengine.entity.text.Text;

class CountdownTimer implements org.andengine.engine.handler.timer.ITimerCallback
{
    final CountdownStartListener outer;
    private final Text countdownText;
    int secondsLeft;
    
    CountdownTimer(CountdownStartListener countdownStartListener, Text countdownText) {
        outer = countdownStartListener;
        this.countdownText = countdownText;
        secondsLeft = 10;
    }
    
    @Override
    public void onTimePassed(final org.andengine.engine.handler.timer.TimerHandler pTimerHandler)
    {
        // Starting from 10, ticks one to ten show 9 down to 0. The eleventh tick finds secondsLeft
        // at 0 and ends the countdown.
        if (secondsLeft > 0)
        {
            secondsLeft--;
            countdownText.setText(secondsLeft + "");
        }
        else
        {
            // Remove countdown
            outer.scene.resources.engine.unregisterUpdateHandler(outer.scene.countdownHandler);
            countdownText.detachSelf();
            // Change scene
            SceneManager.getInstance().showMainMenu();
        }
    }

}
