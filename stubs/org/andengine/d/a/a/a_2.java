// Stand-in for the ellipse outline of AndEngine's primitive extension: an entity of size 0 at the
// ellipse's centre, so its children turn about that centre; the outline itself is not drawn.
package org.andengine.d.a.a;

public class a_2 extends org.andengine.c.a_2
{
    public a_2(final float pX, final float pY, final float pRadiusX, final float pRadiusY,
            final org.andengine.opengl.vbo.VertexBufferObjectManager pVertexBufferObjectManager)
    {
        super(pX, pY);
    }
}
