// Stand-in for AndEngine's HorizontalAlign under its readable name.
package org.andengine.util.adt.align;

public enum HorizontalAlign
{
    LEFT, CENTER, RIGHT
}
