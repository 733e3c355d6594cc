// Stand-in for AndEngine's IOnSceneTouchListener.
package org.andengine.entity.scene;

public interface IOnSceneTouchListener
{
    boolean onSceneTouchEvent(Scene pScene, org.andengine.input.touch.TouchEvent pSceneTouchEvent);
}
