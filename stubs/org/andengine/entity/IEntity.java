// Stand-in for AndEngine's IEntity: the entity members that callers reach through the interface.
package org.andengine.entity;

public interface IEntity extends org.andengine.engine.handler.IUpdateHandler
{
    float[] getSceneCenterCoordinates();

    void setRotation(float pRotation);

    void setParent(IEntity pParent);

    void setScale(float pScale);

    void setPosition(float pX, float pY);

    boolean detachSelf();

    void setVisible(boolean pVisible);

    IEntity getChildByTag(int pTag);

    float getWidth();

    float getHeight();

    void registerEntityModifier(org.andengine.entity.modifier.IEntityModifier pEntityModifier);

    boolean hasParent();

    IEntity getParent();
}
