// Stand-in for AndEngine's TextureOptions: the filtering is of no account when nothing draws.
package org.andengine.opengl.texture;

public class TextureOptions
{
    public static final TextureOptions BILINEAR = new TextureOptions();
    public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
