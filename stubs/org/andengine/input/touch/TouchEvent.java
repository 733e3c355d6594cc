// Stand-in for AndEngine's TouchEvent: action, position (scene or HUD coordinates), pointer id and
// the Android MotionEvent it came from.
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent
{
    public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
    public static final int ACTION_UP = MotionEvent.ACTION_UP;
    public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;
    public static final int ACTION_CANCEL = MotionEvent.ACTION_CANCEL;

    private final float x, y;
    private final int action, pointerId;
    private final MotionEvent motionEvent;

    public TouchEvent(final float pX, final float pY, final int pAction, final int pPointerId, final MotionEvent pMotionEvent)
    {
        x = pX;
        y = pY;
        action = pAction;
        pointerId = pPointerId;
        motionEvent = pMotionEvent;
    }

    public float getX()
    {
        return x;
    }

    public float getY()
    {
        return y;
    }

    public int getAction()
    {
        return action;
    }

    public boolean isActionUp()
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
