// Stand-in for AndEngine's GLState: there is no GL context to set.
package org.andengine.opengl.util;

public class f
{
    /** enableDither */
    public void d()
    {
    }
}
