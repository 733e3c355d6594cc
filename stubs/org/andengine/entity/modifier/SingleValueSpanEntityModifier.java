// Stand-in for AndEngine's single-value span modifier: goes from one value to another over its
// duration, applying each step to the entity.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class SingleValueSpanEntityModifier extends EntityModifier
{
    private final float duration, fromValue, toValue;
    private float secondsElapsed;

    protected SingleValueSpanEntityModifier(final float pDuration, final float pFromValue, final float pToValue)
    {
        super(null);
        duration = pDuration;
        fromValue = pFromValue;
        toValue = pToValue;
    }

    protected float advance(final float pSecondsElapsed, final IEntity pItem)
    {
        final float used = Math.max(0, Math.min(duration - secondsElapsed, pSecondsElapsed));
        secondsElapsed += used;
        final float percentage = duration <= 0 ? 1 : secondsElapsed / duration;
        apply((org.andengine.entity.Entity) pItem, fromValue + (toValue - fromValue) * percentage, percentage);
        return used;
    }

    protected boolean isDone()
    {
        return secondsElapsed >= duration;
    }

    /** Sets the value reached, at the given share of the duration, on the entity. */
    protected abstract void apply(org.andengine.entity.Entity pEntity, float pValue, float pPercentage);

    @Override
    public void reset()
    {
        super.reset();
        secondsElapsed = 0;
    }
}
