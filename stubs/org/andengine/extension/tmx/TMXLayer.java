// Stand-in for AndEngine's TMXLayer under its readable name; the loader creates only these.
package org.andengine.extension.tmx;

public class TMXLayer extends org.andengine.d.b.a_2
{
    public TMXLayer(final float pWidth, final float pHeight)
    {
        super(pWidth, pHeight);
    }
}
