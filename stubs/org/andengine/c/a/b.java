// Stand-in for AndEngine's BaseModifier: calls its listeners' started hook on its first update and,
// through the overridable finish hook a(item), their finished hook when it is done.
package org.andengine.c.a;

import java.util.ArrayList;

import org.andengine.c.c_2;

public abstract class b implements d
{
    private final ArrayList<e> listeners = new ArrayList<e>();
    private boolean started, finished, autoUnregisterWhenFinished = true;

    protected b(final e pListener)
    {
        if (pListener != null)
        {
            listeners.add(pListener);
        }
    }

    public float onUpdate(final float pSecondsElapsed, final c_2 pItem)
    {
        if (finished)
        {
            return 0;
        }
        if (!started)
        {
            started = true;
            for (final e listener : listeners.toArray(new e[0]))
            {
                listener.b(this, pItem);
            }
        }
        final float used = advance(pSecondsElapsed, pItem);
        if (isDone())
        {
            finished = true;
            a(pItem);
        }
        return used;
    }

    /** Moves the modifier on by at most pSecondsElapsed; returns the seconds used. */
    protected abstract float advance(float pSecondsElapsed, c_2 pItem);

    protected abstract boolean isDone();

    /** onModifierFinished: tells the listeners. */
    protected void a(final c_2 pItem)
    {
        for (final e listener : listeners.toArray(new e[0]))
        {
            listener.a(this, pItem);
        }
    }

    public boolean isFinished()
    {
        return finished;
    }

    public boolean isAutoUnregisterWhenFinished()
    {
        return autoUnregisterWhenFinished;
    }

    public void a(final boolean pAutoUnregisterWhenFinished)
    {
        autoUnregisterWhenFinished = pAutoUnregisterWhenFinished;
    }

    public void c()
    {
        started = false;
        finished = false;
    }
}
