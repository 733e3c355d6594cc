// Stand-in for AndEngine's LoopEntityModifier: starts its modifier again each time it finishes, forever.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier extends EntityModifier
{
    private final IEntityModifier modifier;

    public LoopEntityModifier(final IEntityModifier pModifier)
    {
        super(null);
        modifier = pModifier;
    }

    protected float advance(final float pSecondsElapsed, final IEntity pItem)
    {
        float used = 0;
        while (used < pSecondsElapsed)
        {
            final float step = modifier.onUpdate(pSecondsElapsed - used, pItem);
            used += step;
            if (!modifier.isFinished() || step <= 0)
            {
                break;
            }
            modifier.reset();
        }
        return used;
    }

    protected boolean isDone()
    {
        return false;
    }

    @Override
    public void reset()
    {
        super.reset();
        modifier.reset();
    }
}
