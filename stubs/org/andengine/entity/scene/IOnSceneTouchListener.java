// Stand-in for AndEngine's IOnSceneTouchListener under its readable name.
package org.andengine.entity.scene;

public interface IOnSceneTouchListener
{
    boolean onSceneTouchEvent(Scene pScene, org.andengine.input.touch.TouchEvent pSceneTouchEvent);
}
