// Stand-in for AndEngine's SequenceEntityModifier: runs its modifiers one after another; its
// listener hears of the sequence as a whole.
package org.andengine.c.a;

import org.andengine.c.c_2;

public class m extends b
{
    private final d[] modifiers;
    private int current;

    public m(final e pListener, final d... pModifiers)
    {
        super(pListener);
        modifiers = pModifiers;
    }

    public m(final d... pModifiers)
    {
        this((e) null, pModifiers);
    }

    protected float advance(final float pSecondsElapsed, final c_2 pItem)
    {
        float used = 0;
        while (current < modifiers.length)
        {
            used += modifiers[current].onUpdate(pSecondsElapsed - used, pItem);
            if (!modifiers[current].isFinished())
            {
                break;
            }
            current++;
        }
        return used;
    }

    protected boolean isDone()
    {
        return current >= modifiers.length;
    }

    @Override
    public void c()
    {
        super.c();
        current = 0;
        for (final d modifier : modifiers)
        {
            modifier.c();
        }
    }
}
