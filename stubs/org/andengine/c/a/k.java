// Stand-in for AndEngine's RotationModifier.
package org.andengine.c.a;

public class k extends c
{
    public k(final float pDuration, final float pFromRotation, final float pToRotation)
    {
        super(pDuration, pFromRotation, pToRotation);
    }

    protected void apply(final org.andengine.c.a_2 pEntity, final float pValue, final float pPercentage)
    {
        pEntity.f(pValue);
    }
}
