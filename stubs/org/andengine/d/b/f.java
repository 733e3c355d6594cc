// Stand-in for AndEngine's TMXObjectGroup.
package org.andengine.d.b;

import java.util.ArrayList;

import org.andengine.extension.tmx.TMXObject;

public class f
{
    private final ArrayList<TMXObject> objects = new ArrayList<TMXObject>();

    public ArrayList<TMXObject> a()
    {
        return objects;
    }
}
