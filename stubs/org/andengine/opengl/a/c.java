// Stand-in for AndEngine's FontManager: the fonts that are loaded now.
package org.andengine.opengl.a;

public class c extends org.andengine.opengl.c.e
{
}
