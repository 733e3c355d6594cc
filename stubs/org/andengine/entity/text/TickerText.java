// Stand-in for AndEngine's TickerText under its readable name.
package org.andengine.entity.text;

public class TickerText extends Text
{
    public static class TickerTextOptions
    {
        private final float charactersPerSecond;

        public TickerTextOptions(final org.andengine.util.adt.align.HorizontalAlign pHorizontalAlign, final float pCharactersPerSecond)
        {
            charactersPerSecond = pCharactersPerSecond;
        }
    }

    public TickerText(final float pX, final float pY, final org.andengine.opengl.a.a_2 pFont, final CharSequence pText,
            final TickerTextOptions pOptions, final org.andengine.opengl.vbo.VertexBufferObjectManager pVertexBufferObjectManager)
    {
        super(pX, pY, pFont, pText, pOptions.charactersPerSecond);
    }
}
