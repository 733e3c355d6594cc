// Stand-in for AndEngine's TimerHandler: calls back once its seconds have passed, and again each
// time they pass once more when it resets itself.
package org.andengine.engine.handler.timer;

public class TimerHandler implements org.andengine.engine.handler.IUpdateHandler
{
    /**
     * In this stub the seconds and the auto-reset flag are fixed when the handler is built.
     * AndEngine's TimerHandler can change them later with setTimerSeconds and setAutoReset.
     */
    private final float timerSeconds;
    private final boolean autoReset;
    private final ITimerCallback callback;
    private float secondsElapsed;
    private boolean callbackTriggered;

    public TimerHandler(final float pTimerSeconds, final ITimerCallback pTimerCallback)
    {
        this(pTimerSeconds, false, pTimerCallback);
    }

    public TimerHandler(final float pTimerSeconds, final boolean pAutoReset, final ITimerCallback pTimerCallback)
    {
        timerSeconds = pTimerSeconds;
        autoReset = pAutoReset;
        callback = pTimerCallback;
    }

    public void onUpdate(final float pSecondsElapsed)
    {
        if (autoReset)
        {
            secondsElapsed += pSecondsElapsed;
            while (secondsElapsed >= timerSeconds)
            {
                secondsElapsed -= timerSeconds;
                callback.onTimePassed(this);
            }
        }
        else if (!callbackTriggered)
        {
            secondsElapsed += pSecondsElapsed;
            if (secondsElapsed >= timerSeconds)
            {
                callbackTriggered = true;
                callback.onTimePassed(this);
            }
        }
    }

    public void reset()
    {
        callbackTriggered = false;
        secondsElapsed = 0;
    }
}
