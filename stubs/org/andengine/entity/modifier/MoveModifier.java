// Stand-in for AndEngine's MoveModifier under its readable name.
package org.andengine.entity.modifier;

public class MoveModifier extends org.andengine.c.a.g
{
    public MoveModifier(final float pDuration, final float pFromX, final float pFromY, final float pToX, final float pToY)
    {
        super(pDuration, pFromX, pFromY, pToX, pToY);
    }
}
