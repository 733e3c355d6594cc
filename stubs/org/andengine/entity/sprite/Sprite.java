// Stand-in for AndEngine's Sprite: an entity the size of its texture region that can be a touch area.
package org.andengine.entity.sprite;

public class Sprite extends org.andengine.entity.Entity implements org.andengine.entity.scene.ITouchArea
{
    private final org.andengine.opengl.texture.region.ITextureRegion textureRegion;

    public Sprite(final float pX, final float pY, final org.andengine.opengl.texture.region.ITextureRegion pTextureRegion,
            final org.andengine.opengl.vbo.VertexBufferObjectManager pVertexBufferObjectManager)
    {
        super(pX, pY);
        textureRegion = pTextureRegion;
        setSize(pTextureRegion.getWidth(), pTextureRegion.getHeight());
    }

    public org.andengine.opengl.texture.region.ITextureRegion getTextureRegion()
    {
        return textureRegion;
    }

    /** onAreaTouched: a plain sprite leaves the touch to others. */
    public boolean onAreaTouched(final org.andengine.input.touch.TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
    {
        return false;
    }

    /** preDraw: nothing is drawn. */
    protected void preDraw(final org.andengine.opengl.util.GLState pGLState, final org.andengine.engine.camera.Camera pCamera)
    {
    }
}
