// Stand-in for AndEngine's TMXObject: name and position, y counted down from the map's top.
package org.andengine.extension.tmx;

public class TMXObject
{
    private final String name;
    private final int x, y;

    public TMXObject(final String pName, final int pX, final int pY)
    {
        name = pName;
        x = pX;
        y = pY;
    }

    public String getName()
    {
        return name;
    }

    public int getX()
    {
        return x;
    }

    public int getY()
    {
        return y;
    }
}
