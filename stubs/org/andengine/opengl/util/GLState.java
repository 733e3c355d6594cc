// Stand-in for AndEngine's GLState: there is no GL context to set.
package org.andengine.opengl.util;

public class GLState
{
    /** enableDither */
    public void enableDither()
    {
    }
}
