// Stand-in for AndEngine's TickerText: reveals its characters over time and starts again on reset.
package org.andengine.entity.text;

public class TickerText extends Text
{
    public TickerText(final float pX, final float pY, final org.andengine.opengl.font.Font pFont, final CharSequence pText, final TickerTextOptions pOptions,
            final org.andengine.opengl.vbo.VertexBufferObjectManager pVertexBufferObjectManager)
    {
        super(pX, pY, pFont, pText, pText.length(), pOptions.getCharactersPerSecond());
    }

    // Stand-in for AndEngine's TickerText.TickerTextOptions.
    public static class TickerTextOptions
    {
        private final float charactersPerSecond;

        public TickerTextOptions(final org.andengine.util.adt.align.HorizontalAlign pHorizontalAlign, final float pCharactersPerSecond)
        {
            // The alignment is ignored in this stub; AndEngine's options keep it and align the
            // lines by it.
            charactersPerSecond = pCharactersPerSecond;
        }

        public float getCharactersPerSecond()
        {
            return charactersPerSecond;
        }
    }
}
