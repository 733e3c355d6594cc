// Stand-in for AndEngine's TMXTiledMap: its tile layers, tilesets and object groups.
package org.andengine.extension.tmx;

import java.util.ArrayList;

import org.andengine.extension.tmx.TMXLayer;
import org.andengine.extension.tmx.TMXObjectGroup;

public class TMXTiledMap
{
    private final int heightInPixels;
    private final ArrayList<TMXTileSet> tileSets = new ArrayList<TMXTileSet>();
    private final ArrayList<TMXLayer> layers = new ArrayList<TMXLayer>();
    private final ArrayList<TMXObjectGroup> objectGroups = new ArrayList<TMXObjectGroup>();

    public TMXTiledMap(final int pHeightInPixels)
    {
        heightInPixels = pHeightInPixels;
    }

    @SuppressWarnings("unchecked")
    public <T extends TMXTileSet> ArrayList<T> getTMXTileSets()
    {
        return (ArrayList<T>) tileSets;
    }

    public ArrayList<TMXLayer> getTMXLayers()
    {
        return layers;
    }

    public ArrayList<TMXObjectGroup> getTMXObjectGroups()
    {
        return objectGroups;
    }

    /** The map's height in pixels. */
    public int getHeight()
    {
        return heightInPixels;
    }
}
