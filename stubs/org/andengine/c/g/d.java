// Stand-in for AndEngine's TickerText: reveals its characters over time and starts again on reset.
package org.andengine.c.g;

public class d extends b_2
{
    public d(final float pX, final float pY, final org.andengine.opengl.a.a_2 pFont, final CharSequence pText, final e pOptions,
            final org.andengine.opengl.vbo.VertexBufferObjectManager pVertexBufferObjectManager)
    {
        super(pX, pY, pFont, pText, pText.length(), pOptions.getCharactersPerSecond());
    }
}
