// Stand-in for AndEngine's AnimatedSprite.IAnimationListener.
package org.andengine.c.f;

public interface b_2
{
    void a(a_2 pAnimatedSprite);

    void a(a_2 pAnimatedSprite, int pInitialLoopCount);

    void a(a_2 pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

    void b(a_2 pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);
}
