// Stand-in for AndEngine's MenuScene.IOnMenuItemClickListener.
package org.andengine.c.d.b;

public interface b_2
{
    boolean a(a_2 pMenuScene, org.andengine.c.d.b.b.a_2 pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
}
