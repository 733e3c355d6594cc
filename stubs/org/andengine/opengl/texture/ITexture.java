// Stand-in for AndEngine's ITexture: its size in pixels.
package org.andengine.opengl.texture;

public interface ITexture
{
    int getWidth();

    int getHeight();
}
