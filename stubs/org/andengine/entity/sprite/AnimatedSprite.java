// Stand-in for AndEngine's AnimatedSprite: steps through its tiles over time, looping or once, and
// tells its listener when it starts, changes frame, finishes a loop and finishes.
package org.andengine.entity.sprite;

import java.util.Arrays;

public class AnimatedSprite extends TiledSprite
{
    private long[] frameDurations;
    private int firstTileIndex, initialLoopCount, remainingLoopCount, frame;
    private IAnimationListener listener;
    private long elapsedMillis;
    private boolean animationRunning, startedFired;

    public AnimatedSprite(final float pX, final float pY, final org.andengine.opengl.texture.region.ITextureRegion pTextureRegion,
            final org.andengine.opengl.vbo.VertexBufferObjectManager pVertexBufferObjectManager)
    {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
    }

    public void animate(final long pFrameDurationEach)
    {
        animate(pFrameDurationEach, true, null);
    }

    public void animate(final long pFrameDurationEach, final boolean pLoop, final IAnimationListener pListener)
    {
        final long[] durations = new long[getTileCount()];
        Arrays.fill(durations, pFrameDurationEach);
        animate(durations, 0, getTileCount() - 1, pLoop, pListener);
    }

    public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop,
            final IAnimationListener pListener)
    {
        frameDurations = Arrays.copyOf(pFrameDurations, pLastTileIndex - pFirstTileIndex + 1);
        firstTileIndex = pFirstTileIndex;
        initialLoopCount = remainingLoopCount = pLoop ? -1 : 0;
        listener = pListener;
        elapsedMillis = 0;
        frame = 0;
        startedFired = false;
        animationRunning = true;
        setCurrentTileIndex(firstTileIndex);
    }

    public boolean isAnimationRunning()
    {
        return animationRunning;
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed)
    {
        super.onManagedUpdate(pSecondsElapsed);
        if (!animationRunning)
        {
            return;
        }
        if (!startedFired)
        {
            startedFired = true;
            if (listener != null)
            {
                listener.onAnimationStarted(this, initialLoopCount);
            }
        }
        // Each update is rounded to whole milliseconds here, so an update of 0.0166 s counts as 17
        // ms and sixty of them as 1020 ms, whereas AndEngine counts elapsed animation time in
        // nanoseconds.
        elapsedMillis += Math.round(pSecondsElapsed * 1000);
        long loopMillis = 0;
        for (final long duration : frameDurations)
        {
            loopMillis += duration;
        }
        while (elapsedMillis >= loopMillis)
        {
            if (remainingLoopCount == 0)
            {
                animationRunning = false;
                showFrame(frameDurations.length - 1);
                if (listener != null)
                {
                    listener.onAnimationFinished(this);
                }
                return;
            }
            elapsedMillis -= loopMillis;
            if (remainingLoopCount > 0)
            {
                remainingLoopCount--;
            }
            if (listener != null)
            {
                listener.onAnimationLoopFinished(this, remainingLoopCount, initialLoopCount);
            }
        }
        int newFrame = 0;
        for (long sum = frameDurations[0]; sum <= elapsedMillis; sum += frameDurations[++newFrame])
        {
        }
        showFrame(newFrame);
    }

    private void showFrame(final int pFrame)
    {
        if (pFrame != frame)
        {
            final int oldFrame = frame;
            frame = pFrame;
            setCurrentTileIndex(firstTileIndex + pFrame);
            if (listener != null)
            {
                listener.onAnimationFrameChanged(this, oldFrame, pFrame);
            }
        }
    }

    // Stand-in for AndEngine's AnimatedSprite.IAnimationListener.
    public interface IAnimationListener
    {
        void onAnimationFinished(AnimatedSprite pAnimatedSprite);

        void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

        void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

        void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);
    }
}
