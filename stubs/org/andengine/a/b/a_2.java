// Stand-in for AndEngine's Music.
package org.andengine.a.b;

public class a_2 extends org.andengine.a.a
{
    a_2(final String pAssetPath)
    {
        super(pAssetPath);
    }
}
