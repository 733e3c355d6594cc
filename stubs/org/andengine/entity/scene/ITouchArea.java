// Stand-in for AndEngine's ITouchArea: hit test in scene coordinates and the area's own touch hook.
package org.andengine.entity.scene;

public interface ITouchArea
{
    boolean onAreaTouched(org.andengine.input.touch.TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);

    boolean contains(float pX, float pY);

    float[] sceneToLocal(float pX, float pY);
}
