// Stand-in for AndEngine's ParallelEntityModifier: runs its modifiers together until all are done.
package org.andengine.c.a;

import org.andengine.c.c_2;

public class j extends b
{
    private final d[] modifiers;

    public j(final d... pModifiers)
    {
        super(null);
        modifiers = pModifiers;
    }

    protected float advance(final float pSecondsElapsed, final c_2 pItem)
    {
        float used = 0;
        for (final d modifier : modifiers)
        {
            used = Math.max(used, modifier.onUpdate(pSecondsElapsed, pItem));
        }
        return used;
    }

    protected boolean isDone()
    {
        for (final d modifier : modifiers)
        {
            if (!modifier.isFinished())
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public void c()
    {
        super.c();
        for (final d modifier : modifiers)
        {
            modifier.c();
        }
    }
}
