// Stand-in for AndEngine's ITexture: its size in pixels.
package org.andengine.opengl.c;

public interface a_2
{
    int a();

    int b();
}
