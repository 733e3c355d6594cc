// Stand-in for AndEngine's MoveYModifier.
package org.andengine.entity.modifier;

public class MoveYModifier extends SingleValueSpanEntityModifier
{
    public MoveYModifier(final float pDuration, final float pFromY, final float pToY)
    {
        super(pDuration, pFromY, pToY);
    }

    protected void apply(final org.andengine.entity.Entity pEntity, final float pValue, final float pPercentage)
    {
        pEntity.setY(pValue);
    }
}
