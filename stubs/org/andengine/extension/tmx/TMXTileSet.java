// Stand-in for AndEngine's TMXTileSet: its name and its image as a texture.
package org.andengine.extension.tmx;

public class TMXTileSet
{
    private final String name;
    private final org.andengine.opengl.texture.ITexture texture;

    public TMXTileSet(final String pName, final org.andengine.opengl.texture.ITexture pTexture)
    {
        name = pName;
        texture = pTexture;
    }

    public String getName()
    {
        return name;
    }

    public org.andengine.opengl.texture.ITexture getTexture()
    {
        return texture;
    }
}
