// Stand-in for AndEngine's MoveXModifier.
package org.andengine.entity.modifier;

public class MoveXModifier extends SingleValueSpanEntityModifier
{
    public MoveXModifier(final float pDuration, final float pFromX, final float pToX)
    {
        super(pDuration, pFromX, pToX);
    }

    protected void apply(final org.andengine.entity.Entity pEntity, final float pValue, final float pPercentage)
    {
        pEntity.setPosition(pValue, pEntity.getY());
    }
}
