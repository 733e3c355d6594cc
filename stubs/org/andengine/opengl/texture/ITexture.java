// Stand-in for AndEngine's ITexture under its readable name.
package org.andengine.opengl.texture;

public interface ITexture extends org.andengine.opengl.c.a_2
{
}
