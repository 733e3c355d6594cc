// Stand-in for the ellipse outline of AndEngine's primitive extension: an entity of size 0 at the
// ellipse's centre, so its children turn about that centre; the outline itself is not drawn.
package org.andengine.extension.debugdraw.primitives;

public class Ellipse extends org.andengine.entity.Entity
{
    public Ellipse(final float pX, final float pY, final float pRadiusX, final float pRadiusY,
            final org.andengine.opengl.vbo.VertexBufferObjectManager pVertexBufferObjectManager)
    {
        super(pX, pY);
    }
}
