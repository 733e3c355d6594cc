// Stand-in for AndEngine's TextureOptions: the filtering is of no account when nothing draws.
package org.andengine.opengl.c;

public class f
{
    public static final f b = new f();
    public static final f f = new f();
}
