// Stand-in for AndEngine's SequenceEntityModifier: runs its modifiers one after another; its
// listener hears of the sequence as a whole.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier extends EntityModifier
{
    private final IEntityModifier[] modifiers;
    private int current;

    /**
     * An empty list is accepted here and the sequence is done at once, whereas AndEngine throws
     * IllegalArgumentException instead.
     */
    public SequenceEntityModifier(final IEntityModifierListener pListener, final IEntityModifier... pModifiers)
    {
        super(pListener);
        modifiers = pModifiers;
    }

    public SequenceEntityModifier(final IEntityModifier... pModifiers)
    {
        this((IEntityModifierListener) null, pModifiers);
    }

    protected float advance(final float pSecondsElapsed, final IEntity pItem)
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
    public void reset()
    {
        super.reset();
        current = 0;
        for (final IEntityModifier modifier : modifiers)
        {
            modifier.reset();
        }
    }
}
