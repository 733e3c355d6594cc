// Stand-in for AndEngine's TMXTiledMap: its tile layers, tilesets and object groups.
package org.andengine.d.b;

import java.util.ArrayList;

import org.andengine.extension.tmx.TMXLayer;
import org.andengine.extension.tmx.TMXObjectGroup;

public class o
{
    private final int heightInPixels;
    private final ArrayList<n> tileSets = new ArrayList<n>();
    private final ArrayList<TMXLayer> layers = new ArrayList<TMXLayer>();
    private final ArrayList<TMXObjectGroup> objectGroups = new ArrayList<TMXObjectGroup>();

    public o(final int pHeightInPixels)
    {
        heightInPixels = pHeightInPixels;
    }

    @SuppressWarnings("unchecked")
    public <T extends n> ArrayList<T> d()
    {
        return (ArrayList<T>) tileSets;
    }

    public ArrayList<TMXLayer> e()
    {
        return layers;
    }

    public ArrayList<TMXObjectGroup> f()
    {
        return objectGroups;
    }

    /** The map's height in pixels. */
    public int w()
    {
        return heightInPixels;
    }
}
