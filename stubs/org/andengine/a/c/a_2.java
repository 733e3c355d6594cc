// Stand-in for AndEngine's Sound.
package org.andengine.a.c;

public class a_2 extends org.andengine.a.a
{
    a_2(final String pAssetPath)
    {
        super(pAssetPath);
    }
}
