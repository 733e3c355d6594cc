// Stand-in for AndEngine's TouchEvent: action, position (scene or HUD coordinates), pointer id and
// the Android MotionEvent it came from.
package org.andengine.input.a;

import android.view.MotionEvent;

public class a_2
{
    public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
    public static final int ACTION_UP = MotionEvent.ACTION_UP;
    public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;
    public static final int ACTION_CANCEL = MotionEvent.ACTION_CANCEL;

    private final float x, y;
    private final int action, pointerId;
    private final MotionEvent motionEvent;

    protected a_2(final float pX, final float pY, final int pAction, final int pPointerId, final MotionEvent pMotionEvent)
    {
        x = pX;
        y = pY;
        action = pAction;
        pointerId = pPointerId;
        motionEvent = pMotionEvent;
    }

    public float b()
    {
        return x;
    }

    public float c()
    {
        return y;
    }

    public int e()
    {
        return action;
    }

    public boolean g()
    {
        return action == ACTION_UP;
    }

    public int getPointerID()
    {
        return pointerId;
    }

    public MotionEvent getMotionEvent()
    {
        return motionEvent;
    }
}
