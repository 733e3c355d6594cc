// Stand-in for AndEngine's RotationModifier.
package org.andengine.entity.modifier;

public class RotationModifier extends SingleValueSpanEntityModifier
{
    public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation)
    {
        super(pDuration, pFromRotation, pToRotation);
    }

    protected void apply(final org.andengine.entity.Entity pEntity, final float pValue, final float pPercentage)
    {
        pEntity.setRotation(pValue);
    }
}
