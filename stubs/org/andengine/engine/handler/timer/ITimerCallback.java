// Stand-in for AndEngine's ITimerCallback under its readable name.
package org.andengine.engine.handler.timer;

public interface ITimerCallback
{
    void onTimePassed(TimerHandler pTimerHandler);
}
