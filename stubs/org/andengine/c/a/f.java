// Stand-in for AndEngine's LoopEntityModifier: starts its modifier again each time it finishes, forever.
package org.andengine.c.a;

import org.andengine.c.c_2;

public class f extends b
{
    private final d modifier;

    public f(final d pModifier)
    {
        super(null);
        modifier = pModifier;
    }

    protected float advance(final float pSecondsElapsed, final c_2 pItem)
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
            modifier.c();
        }
        return used;
    }

    protected boolean isDone()
    {
        return false;
    }

    @Override
    public void c()
    {
        super.c();
        modifier.c();
    }
}
