// Stand-in for AndEngine's MoveModifier.
package org.andengine.c.a;

public class g extends c
{
    private final float fromY, toY;

    public g(final float pDuration, final float pFromX, final float pFromY, final float pToX, final float pToY)
    {
        super(pDuration, pFromX, pToX);
        fromY = pFromY;
        toY = pToY;
    }

    protected void apply(final org.andengine.c.a_2 pEntity, final float pValue, final float pPercentage)
    {
        pEntity.c(pValue, fromY + (toY - fromY) * pPercentage);
    }
}
