// Stand-in for AndEngine's BaseModifier: calls its listeners' started hook on its first update and,
// through the overridable finish hook onModifierFinished(item), their finished hook when it is done.
package org.andengine.entity.modifier;

import java.util.ArrayList;

import org.andengine.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier
{
    private final ArrayList<IEntityModifierListener> listeners = new ArrayList<IEntityModifierListener>();
    private boolean started, finished, autoUnregisterWhenFinished = true;

    protected EntityModifier(final IEntityModifierListener pListener)
    {
        if (pListener != null)
        {
            listeners.add(pListener);
        }
    }

    public float onUpdate(final float pSecondsElapsed, final IEntity pItem)
    {
        if (finished)
        {
            return 0;
        }
        if (!started)
        {
            started = true;
            for (final IEntityModifierListener listener : listeners.toArray(new IEntityModifierListener[0]))
            {
                listener.onModifierStarted(this, pItem);
            }
        }
        final float used = advance(pSecondsElapsed, pItem);
        if (isDone())
        {
            finished = true;
            onModifierFinished(pItem);
        }
        return used;
    }

    /** Moves the modifier on by at most pSecondsElapsed; returns the seconds used. */
    protected abstract float advance(float pSecondsElapsed, IEntity pItem);

    protected abstract boolean isDone();

    /** onModifierFinished: tells the listeners. */
    protected void onModifierFinished(final IEntity pItem)
    {
        for (final IEntityModifierListener listener : listeners.toArray(new IEntityModifierListener[0]))
        {
            listener.onModifierFinished(this, pItem);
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

    public void setAutoUnregisterWhenFinished(final boolean pAutoUnregisterWhenFinished)
    {
        autoUnregisterWhenFinished = pAutoUnregisterWhenFinished;
    }

    public void reset()
    {
        started = false;
        finished = false;
    }
}
