// Stand-in for AndEngine's MenuScene: a touch down selects an item, a touch up on it is a click for
// the listener.
package org.andengine.entity.scene.menu;

import org.andengine.input.touch.TouchEvent;

public class MenuScene extends org.andengine.entity.scene.Scene
{
    private IOnMenuItemClickListener onMenuItemClickListener;
    private org.andengine.entity.scene.menu.item.IMenuItem selectedMenuItem;

    /**
     * This stub ignores the camera, whereas AndEngine keeps it and uses it to lay out the items.
     */
    public MenuScene(final org.andengine.engine.camera.Camera pCamera)
    {
    }

    public void addMenuItem(final org.andengine.entity.scene.menu.item.IMenuItem pMenuItem)
    {
        attachChild(pMenuItem);
        registerTouchArea((org.andengine.entity.scene.ITouchArea) pMenuItem);
    }

    public void setOnMenuItemClickListener(final IOnMenuItemClickListener pOnMenuItemClickListener)
    {
        onMenuItemClickListener = pOnMenuItemClickListener;
    }

    /** buildAnimations: the items' own modifiers place them. */
    public void buildAnimations()
    {
    }

    @Override
    protected boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final org.andengine.entity.scene.ITouchArea pArea, final float pLocalX,
            final float pLocalY)
    {
        final org.andengine.entity.scene.menu.item.IMenuItem menuItem = (org.andengine.entity.scene.menu.item.IMenuItem) pArea;
        // In this stub a cancel falls through and leaves the item selected, whereas AndEngine
        // unselects the item and clears the selection.
        if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN || pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE)
        {
            if (selectedMenuItem != null && selectedMenuItem != menuItem)
            {
                selectedMenuItem.onUnselected();
            }
            selectedMenuItem = menuItem;
            menuItem.onSelected();
        }
        else if (pSceneTouchEvent.isActionUp() && onMenuItemClickListener != null)
        {
            final boolean handled = onMenuItemClickListener.onMenuItemClicked(this, menuItem, pLocalX, pLocalY);
            menuItem.onUnselected();
            selectedMenuItem = null;
            return handled;
        }
        return true;
    }

    // Stand-in for AndEngine's MenuScene.IOnMenuItemClickListener.
    public interface IOnMenuItemClickListener
    {
        boolean onMenuItemClicked(MenuScene pMenuScene, org.andengine.entity.scene.menu.item.IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
    }
}
