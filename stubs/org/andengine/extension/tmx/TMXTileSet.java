// Stand-in for AndEngine's TMXTileSet under its readable name; the loader creates only these.
package org.andengine.extension.tmx;

public class TMXTileSet extends org.andengine.d.b.n
{
    public TMXTileSet(final String pName, final org.andengine.opengl.texture.ITexture pTexture)
    {
        super(pName, pTexture);
    }
}
