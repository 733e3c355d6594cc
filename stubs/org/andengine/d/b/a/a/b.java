// Stand-in for AndEngine's TMXLoadException.
package org.andengine.d.b.a.a;

public class b extends Exception
{
    public b(final String pMessage, final Throwable pCause)
    {
        super(pMessage, pCause);
    }
}
