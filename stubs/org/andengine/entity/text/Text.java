// Stand-in for AndEngine's Text: its width and height follow its characters, lines and font size;
// setText beyond the capacity fails as in AndEngine. A ticker text shows its characters one by one.
package org.andengine.entity.text;

public class Text extends org.andengine.entity.Entity
{
    private final org.andengine.opengl.font.Font font;
    private final int charactersMaximum;
    private final float charactersPerSecond;
    private CharSequence text;
    private float secondsElapsed;

    public Text(final float pX, final float pY, final org.andengine.opengl.font.Font pFont, final CharSequence pText,
            final org.andengine.opengl.vbo.VertexBufferObjectManager pVertexBufferObjectManager)
    {
        this(pX, pY, pFont, pText, pText.length(), pVertexBufferObjectManager);
    }

    public Text(final float pX, final float pY, final org.andengine.opengl.font.Font pFont, final CharSequence pText,
            final int pCharactersMaximum, final org.andengine.opengl.vbo.VertexBufferObjectManager pVertexBufferObjectManager)
    {
        this(pX, pY, pFont, pText, pCharactersMaximum, 0);
    }

    protected Text(final float pX, final float pY, final org.andengine.opengl.font.Font pFont, final CharSequence pText,
            final int pCharactersMaximum, final float pCharactersPerSecond)
    {
        super(pX, pY);
        font = pFont;
        charactersMaximum = pCharactersMaximum;
        charactersPerSecond = pCharactersPerSecond;
        setText(pText);
    }

    /** setText */
    public void setText(final CharSequence pText)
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
        // Every character gets the same width here, so the size is the longest line's length times
        // one letter width; AndEngine's Text measures each glyph of its font.
        setSize(longestLine * font.getLetterWidth(), lines.length * font.getLineHeight());
    }

    /** The characters shown now: all of them, or for a ticker text those revealed so far. */
    public String getText()
    {
        // A ticker text's getText here returns only the characters revealed so far; AndEngine's
        // TickerText keeps getText returning the whole text and limits only what it draws.
        if (charactersPerSecond <= 0)
        {
            return text.toString();
        }
        return text.subSequence(0, Math.min(text.length(), (int) (secondsElapsed * charactersPerSecond))).toString();
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed)
    {
        secondsElapsed += pSecondsElapsed;
        super.onManagedUpdate(pSecondsElapsed);
    }

    @Override
    public void reset()
    {
        super.reset();
        secondsElapsed = 0;
    }
}
