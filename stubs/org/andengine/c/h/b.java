// Stand-in for AndEngine's ScreenCapture.IScreenCaptureCallback.
package org.andengine.c.h;

public interface b
{
    void a(String pFilePath);

    void a(String pFilePath, Exception pException);
}
