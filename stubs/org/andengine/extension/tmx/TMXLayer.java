// Stand-in for AndEngine's TMXLayer: an entity covering the map from (0,0) to its pixel size.
package org.andengine.extension.tmx;

public class TMXLayer extends org.andengine.entity.Entity
{
    public TMXLayer(final float pWidth, final float pHeight)
    {
        super(pWidth / 2, pHeight / 2);
        setSize(pWidth, pHeight);
    }
}
