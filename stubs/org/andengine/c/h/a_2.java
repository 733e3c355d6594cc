// Stand-in for AndEngine's ScreenCapture: on its next frame while attached, writes a PNG of the
// asked size (nothing is drawn, so it is blank) and calls back with the path or the failure.
package org.andengine.c.h;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class a_2 extends org.andengine.c.a_2
{
    private int captureWidth, captureHeight;
    private String filePath;
    private b callback;

    public void a(final int pCaptureX, final int pCaptureY, final int pCaptureWidth, final int pCaptureHeight, final String pFilePath,
            final b pScreenCaptureCallback)
    {
        captureWidth = pCaptureWidth;
        captureHeight = pCaptureHeight;
        filePath = pFilePath;
        callback = pScreenCaptureCallback;
    }

    @Override
    protected void b(final float pSecondsElapsed)
    {
        super.b(pSecondsElapsed);
        final b pending = callback;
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
            pending.a(filePath);
        }
        catch (final Exception e)
        {
            pending.a(filePath, e);
        }
    }
}
