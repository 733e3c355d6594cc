// Stand-in for AndEngine's TMXObject under its readable name; the loader creates only these.
package org.andengine.extension.tmx;

public class TMXObject extends org.andengine.d.b.e
{
    public TMXObject(final String pName, final int pX, final int pY)
    {
        super(pName, pX, pY);
    }
}
