// Stand-in for AndEngine's IMenuItem: an entity and touch area with an id.
package org.andengine.entity.scene.menu.item;

public interface IMenuItem extends org.andengine.entity.IEntity, org.andengine.entity.scene.ITouchArea
{
    int getID();

    void onSelected();

    void onUnselected();
}
