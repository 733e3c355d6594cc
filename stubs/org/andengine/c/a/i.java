// Stand-in for AndEngine's MoveYModifier.
package org.andengine.c.a;

public class i extends c
{
    public i(final float pDuration, final float pFromY, final float pToY)
    {
        super(pDuration, pFromY, pToY);
    }

    protected void apply(final org.andengine.c.a_2 pEntity, final float pValue, final float pPercentage)
    {
        pEntity.d(pValue);
    }
}
