// Stand-in for AndEngine's MathUtils.
package org.andengine.util.math;

public class MathUtils
{
    /** distance */
    public static float distance(final float pX1, final float pY1, final float pX2, final float pY2)
    {
        return (float) Math.hypot(pX2 - pX1, pY2 - pY1);
    }
}
