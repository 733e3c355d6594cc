// Stand-in for AndEngine's TMXLoadException.
package org.andengine.extension.tmx.util.exception;

public class TMXLoadException extends Exception
{
    public TMXLoadException(final String pMessage, final Throwable pCause)
    {
        super(pMessage, pCause);
    }
}
