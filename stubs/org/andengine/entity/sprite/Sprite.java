// Stand-in for AndEngine's Sprite under its readable name: an entity the size of its texture region
// that can be a touch area. All sprite behaviour lives here; org.andengine.c.f.h extends it.
package org.andengine.entity.sprite;

public class Sprite extends org.andengine.c.a_2 implements org.andengine.entity.scene.ITouchArea
{
    private final org.andengine.opengl.c.c.b textureRegion;

    public Sprite(final float pX, final float pY, final org.andengine.opengl.c.c.b pTextureRegion,
            final org.andengine.opengl.vbo.VertexBufferObjectManager pVertexBufferObjectManager)
    {
        super(pX, pY);
        textureRegion = pTextureRegion;
        d(pTextureRegion.b(), pTextureRegion.c());
    }

    public org.andengine.opengl.c.c.b getTextureRegion()
    {
        return textureRegion;
    }

    /** onAreaTouched: a plain sprite leaves the touch to others. */
    public boolean a(final org.andengine.input.a.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
    {
        return false;
    }

    /** preDraw: nothing is drawn. */
    protected void a_(final org.andengine.opengl.util.f pGLState, final org.andengine.b.a.b pCamera)
    {
    }
}
