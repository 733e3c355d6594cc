// Stand-in for AndEngine's AlphaModifier.
package org.andengine.entity.modifier;

/**
 * Applies each spanned value as alpha.
 */
public class AlphaModifier extends SingleValueSpanEntityModifier
{
    public AlphaModifier(final float pDuration, final float pFromAlpha, final float pToAlpha)
    {
        super(pDuration, pFromAlpha, pToAlpha);
    }

    protected void apply(final org.andengine.entity.Entity pEntity, final float pValue, final float pPercentage)
    {
        pEntity.setAlpha(pValue);
    }
}
