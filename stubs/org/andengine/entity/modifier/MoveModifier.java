// Stand-in for AndEngine's MoveModifier.
package org.andengine.entity.modifier;

public class MoveModifier extends SingleValueSpanEntityModifier
{
    private final float fromY, toY;

    public MoveModifier(final float pDuration, final float pFromX, final float pFromY, final float pToX, final float pToY)
    {
        super(pDuration, pFromX, pToX);
        fromY = pFromY;
        toY = pToY;
    }

    protected void apply(final org.andengine.entity.Entity pEntity, final float pValue, final float pPercentage)
    {
        pEntity.setPosition(pValue, fromY + (toY - fromY) * pPercentage);
    }
}
