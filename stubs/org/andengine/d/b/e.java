// Stand-in for AndEngine's TMXObject: name and position, y counted down from the map's top.
package org.andengine.d.b;

public class e
{
    private final String name;
    private final int x, y;

    public e(final String pName, final int pX, final int pY)
    {
        name = pName;
        x = pX;
        y = pY;
    }

    public String a()
    {
        return name;
    }

    public int b()
    {
        return x;
    }

    public int c()
    {
        return y;
    }
}
