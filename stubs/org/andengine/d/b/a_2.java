// Stand-in for AndEngine's TMXLayer: an entity covering the map from (0,0) to its pixel size.
package org.andengine.d.b;

public class a_2 extends org.andengine.c.a_2
{
    public a_2(final float pWidth, final float pHeight)
    {
        super(pWidth / 2, pHeight / 2);
        d(pWidth, pHeight);
    }
}
