// Stand-in for AndEngine's TimerHandler under its readable name (see org.andengine.b.b.c.b).
package org.andengine.engine.handler.timer;

public class TimerHandler extends org.andengine.b.b.c.b
{
    public TimerHandler(final float pTimerSeconds, final boolean pAutoReset, final ITimerCallback pTimerCallback)
    {
        super(pTimerSeconds, pAutoReset, new org.andengine.b.b.c.a_2()
        {
            public void a(final org.andengine.b.b.c.b pTimerHandler)
            {
                pTimerCallback.a((TimerHandler) pTimerHandler);
            }
        });
    }
}
