// Stand-in for AndEngine's ITouchArea: hit test in scene coordinates and the area's own touch hook.
package org.andengine.c.d;

public interface d
{
    boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);

    boolean contains(float pX, float pY);

    float[] sceneToLocal(float pX, float pY);
}
