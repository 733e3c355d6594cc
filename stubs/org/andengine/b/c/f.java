// Stand-in for AndEngine's ScreenOrientation.
package org.andengine.b.c;

public enum f
{
    LANDSCAPE_FIXED
}
