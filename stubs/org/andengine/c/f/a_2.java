// Stand-in for AndEngine's AnimatedSprite: steps through its tiles over time, looping or once, and
// tells its listener when it starts, changes frame, finishes a loop and finishes.
package org.andengine.c.f;

import java.util.Arrays;

public class a_2 extends i
{
    private long[] frameDurations;
    private int firstTileIndex, initialLoopCount, remainingLoopCount, frame;
    private b_2 listener;
    private long elapsedMillis;
    private boolean animationRunning, startedFired;

    public a_2(final float pX, final float pY, final org.andengine.opengl.c.c.b pTextureRegion,
            final org.andengine.opengl.vbo.VertexBufferObjectManager pVertexBufferObjectManager)
    {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
    }

    public void a(final long pFrameDurationEach)
    {
        a(pFrameDurationEach, true, null);
    }

    public void a(final long pFrameDurationEach, final boolean pLoop, final b_2 pListener)
    {
        final long[] durations = new long[getTileCount()];
        Arrays.fill(durations, pFrameDurationEach);
        a(durations, 0, getTileCount() - 1, pLoop, pListener);
    }

    public void a(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop,
            final b_2 pListener)
    {
        frameDurations = Arrays.copyOf(pFrameDurations, pLastTileIndex - pFirstTileIndex + 1);
        firstTileIndex = pFirstTileIndex;
        initialLoopCount = remainingLoopCount = pLoop ? -1 : 0;
        listener = pListener;
        elapsedMillis = 0;
        frame = 0;
        startedFired = false;
        animationRunning = true;
        a(firstTileIndex);
    }

    public boolean isAnimationRunning()
    {
        return animationRunning;
    }

    @Override
    protected void b(final float pSecondsElapsed)
    {
        super.b(pSecondsElapsed);
        if (!animationRunning)
        {
            return;
        }
        if (!startedFired)
        {
            startedFired = true;
            if (listener != null)
            {
                listener.a(this, initialLoopCount);
            }
        }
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
                    listener.a(this);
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
                listener.b(this, remainingLoopCount, initialLoopCount);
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
            a(firstTileIndex + pFrame);
            if (listener != null)
            {
                listener.a(this, oldFrame, pFrame);
            }
        }
    }
}
