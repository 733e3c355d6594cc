// Stand-in for AndEngine's TimerHandler: calls back once its seconds have passed, and again each
// time they pass once more when it resets itself.
package org.andengine.b.b.c;

public class b implements org.andengine.b.b.d
{
    private final float timerSeconds;
    private final boolean autoReset;
    private final a_2 callback;
    private float secondsElapsed;
    private boolean callbackTriggered;

    public b(final float pTimerSeconds, final a_2 pTimerCallback)
    {
        this(pTimerSeconds, false, pTimerCallback);
    }

    public b(final float pTimerSeconds, final boolean pAutoReset, final a_2 pTimerCallback)
    {
        timerSeconds = pTimerSeconds;
        autoReset = pAutoReset;
        callback = pTimerCallback;
    }

    public void a(final float pSecondsElapsed)
    {
        if (autoReset)
        {
            secondsElapsed += pSecondsElapsed;
            while (secondsElapsed >= timerSeconds)
            {
                secondsElapsed -= timerSeconds;
                callback.a(this);
            }
        }
        else if (!callbackTriggered)
        {
            secondsElapsed += pSecondsElapsed;
            if (secondsElapsed >= timerSeconds)
            {
                callbackTriggered = true;
                callback.a(this);
            }
        }
    }

    public void h()
    {
        callbackTriggered = false;
        secondsElapsed = 0;
    }
}
