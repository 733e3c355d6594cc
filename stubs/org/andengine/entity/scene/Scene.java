// Stand-in for AndEngine's Scene under its readable name; all behaviour lives in org.andengine.c.d.e.
package org.andengine.entity.scene;

public class Scene extends org.andengine.c.a_2
{
}
