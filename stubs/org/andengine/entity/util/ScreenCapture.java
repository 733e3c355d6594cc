// Stand-in for AndEngine's ScreenCapture: on its next frame while attached, writes a PNG of the
// asked size (nothing is drawn, so it is blank) and calls back with the path or the failure.
package org.andengine.entity.util;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class ScreenCapture extends org.andengine.entity.Entity
{
    private int captureWidth, captureHeight;
    private String filePath;
    private IScreenCaptureCallback callback;

    public void capture(final int pCaptureX, final int pCaptureY, final int pCaptureWidth, final int pCaptureHeight, final String pFilePath,
            final IScreenCaptureCallback pScreenCaptureCallback)
    {
        captureWidth = pCaptureWidth;
        captureHeight = pCaptureHeight;
        filePath = pFilePath;
        callback = pScreenCaptureCallback;
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed)
    {
        super.onManagedUpdate(pSecondsElapsed);
        final IScreenCaptureCallback pending = callback;
        if (pending == null)
        {
            return;
        }
        callback = null;
        try
        {
            if (!ImageIO.write(new BufferedImage(captureWidth, captureHeight, BufferedImage.TYPE_INT_RGB), "png", new File(filePath)))
            {
                throw new IOException("No PNG writer");
            }
            pending.onScreenCaptured(filePath);
        }
        catch (final Exception e)
        {
            pending.onScreenCaptureFailed(filePath, e);
        }
    }

    // Stand-in for AndEngine's ScreenCapture.IScreenCaptureCallback.
    public interface IScreenCaptureCallback
    {
        void onScreenCaptured(String pFilePath);

        void onScreenCaptureFailed(String pFilePath, Exception pException);
    }
}
