// Stand-in for AndEngine's TickerText.TickerTextOptions.
package org.andengine.c.g;

public class e
{
    private final float charactersPerSecond;

    public e(final org.andengine.e.a.a.a_2 pHorizontalAlign, final float pCharactersPerSecond)
    {
        charactersPerSecond = pCharactersPerSecond;
    }

    public float getCharactersPerSecond()
    {
        return charactersPerSecond;
    }
}
