// Stand-in for AndEngine's TMXObjectGroup.
package org.andengine.extension.tmx;

import java.util.ArrayList;


public class TMXObjectGroup
{
    private final ArrayList<TMXObject> objects = new ArrayList<TMXObject>();

    public ArrayList<TMXObject> getTMXObjects()
    {
        return objects;
    }
}
