// Stand-in for AndEngine's EngineOptions: the settings the engine is built from.
package org.andengine.b.c;

public class c
{
    private final f screenOrientation;
    private final org.andengine.b.c.a.d resolutionPolicy;
    private final org.andengine.b.a.b camera;
    private final b audioOptions = new b();
    private i wakeLockOptions;

    public c(final boolean pFullscreen, final f pScreenOrientation, final org.andengine.b.c.a.d pResolutionPolicy,
            final org.andengine.b.a.b pCamera)
    {
        screenOrientation = pScreenOrientation;
        resolutionPolicy = pResolutionPolicy;
        camera = pCamera;
    }

    public b d()
    {
        return audioOptions;
    }

    public void a(final i pWakeLockOptions)
    {
        wakeLockOptions = pWakeLockOptions;
    }

    public i getWakeLockOptions()
    {
        return wakeLockOptions;
    }

    public f getScreenOrientation()
    {
        return screenOrientation;
    }

    public org.andengine.b.c.a.d getResolutionPolicy()
    {
        return resolutionPolicy;
    }

    public org.andengine.b.a.b getCamera()
    {
        return camera;
    }
}
