// Stand-in for AndEngine's ScaleMenuItemDecorator: the item, shown at one scale while selected and at
// another otherwise.
package org.andengine.entity.scene.menu.item.decorator;

import org.andengine.entity.scene.menu.item.IMenuItem;

public class ScaleMenuItemDecorator extends org.andengine.entity.Entity implements IMenuItem
{
    private final IMenuItem menuItem;
    private final float selectedScale, unselectedScale;

    public ScaleMenuItemDecorator(final IMenuItem pMenuItem, final float pSelectedScale, final float pUnselectedScale)
    {
        menuItem = pMenuItem;
        selectedScale = pSelectedScale;
        unselectedScale = pUnselectedScale;
        setSize(pMenuItem.getWidth(), pMenuItem.getHeight());
        pMenuItem.setPosition(pMenuItem.getWidth() / 2, pMenuItem.getHeight() / 2);
        attachChild(pMenuItem);
        setScale(pUnselectedScale);
    }

    public int getID()
    {
        return menuItem.getID();
    }

    public boolean onAreaTouched(final org.andengine.input.touch.TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
    {
        return menuItem.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }

    public void onSelected()
    {
        setScale(selectedScale);
        menuItem.onSelected();
    }

    public void onUnselected()
    {
        setScale(unselectedScale);
        menuItem.onUnselected();
    }
}
