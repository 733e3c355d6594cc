// Stand-in for AndEngine's AlphaModifier. Its finish hook is offered as a(c_2) and, for callers
// that name the readable IEntity, as a(IEntity); the listeners are told through either.
package org.andengine.c.a;

import org.andengine.c.c_2;

public class a_2 extends c
{
    public a_2(final float pDuration, final float pFromAlpha, final float pToAlpha)
    {
        super(pDuration, pFromAlpha, pToAlpha);
    }

    protected void apply(final org.andengine.c.a_2 pEntity, final float pValue, final float pPercentage)
    {
        pEntity.h(pValue);
    }

    @Override
    protected void a(final c_2 pItem)
    {
        a((org.andengine.entity.IEntity) pItem);
    }

    protected void a(final org.andengine.entity.IEntity pItem)
    {
        super.a((c_2) pItem);
    }
}
