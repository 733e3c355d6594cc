// Stand-in for AndEngine's TextureManager: the textures that are loaded now.
package org.andengine.opengl.texture;

import java.util.ArrayList;

public class TextureManager
{
    private final ArrayList<Object> loaded = new ArrayList<Object>();

    /**
     * Only records the object; nothing is sent to the GPU, unlike AndEngine.
     */
    public void load(final Object pTexture)
    {
        if (!loaded.contains(pTexture))
        {
            loaded.add(pTexture);
        }
    }

    public void unload(final Object pTexture)
    {
        loaded.remove(pTexture);
    }

    public boolean isLoaded(final Object pTexture)
    {
        return loaded.contains(pTexture);
    }
}
