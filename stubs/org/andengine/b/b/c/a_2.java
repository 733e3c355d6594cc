// Stand-in for AndEngine's ITimerCallback.
package org.andengine.b.b.c;

public interface a_2
{
    void a(b pTimerHandler);
}
