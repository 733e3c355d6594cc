// Stand-in for AndEngine's ScaleMenuItemDecorator: the item, shown at one scale while selected and at
// another otherwise.
package org.andengine.c.d.b.b.a;

import org.andengine.c.d.b.b.a_2;

public class b extends org.andengine.c.a_2 implements a_2
{
    private final a_2 menuItem;
    private final float selectedScale, unselectedScale;

    public b(final a_2 pMenuItem, final float pSelectedScale, final float pUnselectedScale)
    {
        menuItem = pMenuItem;
        selectedScale = pSelectedScale;
        unselectedScale = pUnselectedScale;
        d(pMenuItem.v(), pMenuItem.w());
        pMenuItem.c(pMenuItem.v() / 2, pMenuItem.w() / 2);
        c(pMenuItem);
        g(pUnselectedScale);
    }

    public int a()
    {
        return menuItem.a();
    }

    public boolean a(final org.andengine.input.a.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
    {
        return menuItem.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }

    public void onSelected()
    {
        g(selectedScale);
        menuItem.onSelected();
    }

    public void onUnselected()
    {
        g(unselectedScale);
        menuItem.onUnselected();
    }
}
