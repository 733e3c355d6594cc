// Stand-in for AndEngine's Color under its readable name; the constants come from org.andengine.e.a.c.a_2.
package org.andengine.util.adt.color;

public class Color extends org.andengine.e.a.c.a_2
{
    private Color()
    {
        super(0, 0, 0, 1);
    }
}
