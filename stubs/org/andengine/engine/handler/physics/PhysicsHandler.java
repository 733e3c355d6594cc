// Stand-in for AndEngine's PhysicsHandler: moves its entity by its velocity each frame (the game
// sets none, so it stays put).
package org.andengine.engine.handler.physics;

public class PhysicsHandler implements org.andengine.engine.handler.IUpdateHandler
{
    private final org.andengine.entity.IEntity entity;
    private float velocityX, velocityY;

    public PhysicsHandler(final org.andengine.entity.IEntity pEntity)
    {
        entity = pEntity;
    }

    public void onUpdate(final float pSecondsElapsed)
    {
        if (velocityX != 0 || velocityY != 0)
        {
            final org.andengine.entity.Entity moved = (org.andengine.entity.Entity) entity;
            moved.setPosition(moved.getX() + velocityX * pSecondsElapsed, moved.getY() + velocityY * pSecondsElapsed);
        }
    }

    public void reset()
    {
        velocityX = 0;
        velocityY = 0;
    }
}
