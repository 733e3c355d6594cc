// Stand-in for AndEngine's FontManager: the fonts that are loaded now.
package org.andengine.opengl.font;

public class FontManager extends org.andengine.opengl.texture.TextureManager
{
}
