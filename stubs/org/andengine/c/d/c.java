// Stand-in for AndEngine's IOnSceneTouchListener.
package org.andengine.c.d;

public interface c
{
    boolean a(e pScene, org.andengine.input.a.a_2 pSceneTouchEvent);
}
