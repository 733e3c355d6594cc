// Stand-in for AndEngine's ScaleModifier.
package org.andengine.entity.modifier;

public class ScaleModifier extends SingleValueSpanEntityModifier
{
    public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale)
    {
        super(pDuration, pFromScale, pToScale);
    }

    protected void apply(final org.andengine.entity.Entity pEntity, final float pValue, final float pPercentage)
    {
        pEntity.setScale(pValue);
    }
}
