/*
 * Touch target: every touch event the rectangle receives calls completeLevel on its GameScene2 and
 * is reported as handled.
 */
package com.cylabex.tech.scene;

class TapToContinueRect extends org.andengine.entity.primitive.Rectangle {
    final GameScene2 scene;

    TapToContinueRect(GameScene2 gameScene2, float cX, float cY, float w, float h,
            org.andengine.opengl.vbo.VertexBufferObjectManager vertexBufferManager) {
        super(cX, cY, w, h, vertexBufferManager);
        scene = gameScene2;
    }

    @Override
    public boolean onAreaTouched(final org.andengine.input.touch.TouchEvent pSceneTouchEvent,
            final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        // Down, move and up events all reach this call, since nothing filters by action.
        scene.completeLevel();
        return true;
    }
}
