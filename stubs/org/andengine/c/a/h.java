// Stand-in for AndEngine's MoveXModifier.
package org.andengine.c.a;

public class h extends c
{
    public h(final float pDuration, final float pFromX, final float pToX)
    {
        super(pDuration, pFromX, pToX);
    }

    protected void apply(final org.andengine.c.a_2 pEntity, final float pValue, final float pPercentage)
    {
        pEntity.c(pValue, pEntity.u());
    }
}
