// Stand-in for AndEngine's ParallelEntityModifier: runs its modifiers together until all are done.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ParallelEntityModifier extends EntityModifier
{
    private final IEntityModifier[] modifiers;

    /**
     * Accepts an empty list and is then done at once, unlike AndEngine, which throws
     * IllegalArgumentException for one.
     */
    public ParallelEntityModifier(final IEntityModifier... pModifiers)
    {
        super(null);
        modifiers = pModifiers;
    }

    protected float advance(final float pSecondsElapsed, final IEntity pItem)
    {
        float used = 0;
        for (final IEntityModifier modifier : modifiers)
        {
            used = Math.max(used, modifier.onUpdate(pSecondsElapsed, pItem));
        }
        return used;
    }

    protected boolean isDone()
    {
        for (final IEntityModifier modifier : modifiers)
        {
            if (!modifier.isFinished())
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public void reset()
    {
        super.reset();
        for (final IEntityModifier modifier : modifiers)
        {
            modifier.reset();
        }
    }
}
