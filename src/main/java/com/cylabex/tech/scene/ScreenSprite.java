package com.cylabex.tech.scene;

class ScreenSprite extends org.andengine.c.f.h
{
    final OptionsScene scene;

    ScreenSprite(OptionsScene optionsScene, float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion,
            org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        scene = optionsScene;
    }

    /**
     * After the superclass draws, one extra call is made on pGL.
     */
    @Override
    protected void a_(final org.andengine.opengl.util.f pGL, final org.andengine.b.a.b pCamera)
    {
        super.a_(pGL, pCamera);
        pGL.d();
    }
}
