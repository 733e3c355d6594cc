// Stand-in for AndEngine's MenuScene: a touch down selects an item, a touch up on it is a click for
// the listener.
package org.andengine.c.d.b;

import org.andengine.input.touch.TouchEvent;

public class a_2 extends org.andengine.c.d.e
{
    private b_2 onMenuItemClickListener;
    private org.andengine.c.d.b.b.a_2 selectedMenuItem;

    public a_2(final org.andengine.b.a.b pCamera)
    {
    }

    public void a(final org.andengine.c.d.b.b.a_2 pMenuItem)
    {
        c(pMenuItem);
        a((org.andengine.c.d.d) pMenuItem);
    }

    public void a(final b_2 pOnMenuItemClickListener)
    {
        onMenuItemClickListener = pOnMenuItemClickListener;
    }

    /** buildAnimations: the items' own modifiers place them. */
    public void c()
    {
    }

    @Override
    protected boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final org.andengine.c.d.d pArea, final float pLocalX,
            final float pLocalY)
    {
        final org.andengine.c.d.b.b.a_2 menuItem = (org.andengine.c.d.b.b.a_2) pArea;
        if (pSceneTouchEvent.e() == TouchEvent.ACTION_DOWN || pSceneTouchEvent.e() == TouchEvent.ACTION_MOVE)
        {
            if (selectedMenuItem != null && selectedMenuItem != menuItem)
            {
                selectedMenuItem.onUnselected();
            }
            selectedMenuItem = menuItem;
            menuItem.onSelected();
        }
        else if (pSceneTouchEvent.g() && onMenuItemClickListener != null)
        {
            final boolean handled = onMenuItemClickListener.a(this, menuItem, pLocalX, pLocalY);
            menuItem.onUnselected();
            selectedMenuItem = null;
            return handled;
        }
        return true;
    }
}
