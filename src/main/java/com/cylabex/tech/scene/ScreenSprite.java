/*
 * Sprite that turns on OpenGL dithering through GLState every time it draws, after the normal
 * pre-draw setup. OptionsScene uses it for its splash image.
 */
package com.cylabex.tech.scene;

class ScreenSprite extends org.andengine.entity.sprite.Sprite
{
    final OptionsScene scene;

    ScreenSprite(OptionsScene optionsScene, float pX, float pY, org.andengine.opengl.texture.region.ITextureRegion pTextureRegion,
            org.andengine.opengl.vbo.VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        scene = optionsScene;
    }

    @Override
    protected void preDraw(final org.andengine.opengl.util.GLState pGL, final org.andengine.engine.camera.Camera pCamera)
    {
        super.preDraw(pGL, pCamera);
        pGL.enableDither();
    }
}
