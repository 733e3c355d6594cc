// Stand-in for AndEngine's ScaleModifier.
package org.andengine.c.a;

public class l extends c
{
    public l(final float pDuration, final float pFromScale, final float pToScale)
    {
        super(pDuration, pFromScale, pToScale);
    }

    protected void apply(final org.andengine.c.a_2 pEntity, final float pValue, final float pPercentage)
    {
        pEntity.g(pValue);
    }
}
