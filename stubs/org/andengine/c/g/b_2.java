// Stand-in for AndEngine's Text: its width and height follow its characters, lines and font size;
// setText beyond the capacity fails as in AndEngine. A ticker text shows its characters one by one.
package org.andengine.c.g;

public class b_2 extends org.andengine.c.a_2
{
    private final org.andengine.opengl.a.a_2 font;
    private final int charactersMaximum;
    private final float charactersPerSecond;
    private CharSequence text;
    private float secondsElapsed;

    public b_2(final float pX, final float pY, final org.andengine.opengl.a.a_2 pFont, final CharSequence pText,
            final org.andengine.opengl.vbo.VertexBufferObjectManager pVertexBufferObjectManager)
    {
        this(pX, pY, pFont, pText, pText.length(), pVertexBufferObjectManager);
    }

    public b_2(final float pX, final float pY, final org.andengine.opengl.a.a_2 pFont, final CharSequence pText,
            final int pCharactersMaximum, final org.andengine.opengl.vbo.VertexBufferObjectManager pVertexBufferObjectManager)
    {
        this(pX, pY, pFont, pText, pCharactersMaximum, 0);
    }

    protected b_2(final float pX, final float pY, final org.andengine.opengl.a.a_2 pFont, final CharSequence pText,
            final int pCharactersMaximum, final float pCharactersPerSecond)
    {
        super(pX, pY);
        font = pFont;
        charactersMaximum = pCharactersMaximum;
        charactersPerSecond = pCharactersPerSecond;
        a(pText);
    }

    /** setText */
    public void a(final CharSequence pText)
    {
        if (pText.length() > charactersMaximum)
        {
            throw new IllegalArgumentException("Characters: maximum: '" + charactersMaximum + "' required: '" + pText.length() + "'.");
        }
        text = pText;
        int longestLine = 0;
        final String[] lines = pText.toString().split("\n", -1);
        for (final String line : lines)
        {
            longestLine = Math.max(longestLine, line.length());
        }
        d(longestLine * font.getLetterWidth(), lines.length * font.getLineHeight());
    }

    /** The characters shown now: all of them, or for a ticker text those revealed so far. */
    public String getText()
    {
        if (charactersPerSecond <= 0)
        {
            return text.toString();
        }
        return text.subSequence(0, Math.min(text.length(), (int) (secondsElapsed * charactersPerSecond))).toString();
    }

    @Override
    protected void b(final float pSecondsElapsed)
    {
        secondsElapsed += pSecondsElapsed;
        super.b(pSecondsElapsed);
    }

    @Override
    public void h()
    {
        super.h();
        secondsElapsed = 0;
    }
}
