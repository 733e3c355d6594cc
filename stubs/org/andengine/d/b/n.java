// Stand-in for AndEngine's TMXTileSet: its name and its image as a texture.
package org.andengine.d.b;

public class n
{
    private final String name;
    private final org.andengine.opengl.texture.ITexture texture;

    public n(final String pName, final org.andengine.opengl.texture.ITexture pTexture)
    {
        name = pName;
        texture = pTexture;
    }

    public String b()
    {
        return name;
    }

    public org.andengine.opengl.texture.ITexture c()
    {
        return texture;
    }
}
