// Stand-in for AndEngine's PhysicsHandler: moves its entity by its velocity each frame (the game
// sets none, so it stays put).
package org.andengine.b.b.a;

public class a_2 implements org.andengine.b.b.d
{
    private final org.andengine.c.c_2 entity;
    private float velocityX, velocityY;

    public a_2(final org.andengine.c.c_2 pEntity)
    {
        entity = pEntity;
    }

    public void a(final float pSecondsElapsed)
    {
        if (velocityX != 0 || velocityY != 0)
        {
            final org.andengine.c.a_2 moved = (org.andengine.c.a_2) entity;
            moved.c(moved.t() + velocityX * pSecondsElapsed, moved.u() + velocityY * pSecondsElapsed);
        }
    }

    public void h()
    {
        velocityX = 0;
        velocityY = 0;
    }
}
