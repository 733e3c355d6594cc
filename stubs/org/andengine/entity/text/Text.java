// Stand-in for AndEngine's Text under its readable name (see org.andengine.c.g.b_2).
package org.andengine.entity.text;

public class Text extends org.andengine.c.g.b_2
{
    public Text(final float pX, final float pY, final org.andengine.opengl.a.a_2 pFont, final CharSequence pText,
            final org.andengine.opengl.vbo.VertexBufferObjectManager pVertexBufferObjectManager)
    {
        super(pX, pY, pFont, pText, pVertexBufferObjectManager);
    }

    public Text(final float pX, final float pY, final org.andengine.opengl.a.a_2 pFont, final CharSequence pText,
            final int pCharactersMaximum, final org.andengine.opengl.vbo.VertexBufferObjectManager pVertexBufferObjectManager)
    {
        super(pX, pY, pFont, pText, pCharactersMaximum, pVertexBufferObjectManager);
    }

    protected Text(final float pX, final float pY, final org.andengine.opengl.a.a_2 pFont, final CharSequence pText,
            final float pCharactersPerSecond)
    {
        super(pX, pY, pFont, pText, pText.length(), pCharactersPerSecond);
    }
}
