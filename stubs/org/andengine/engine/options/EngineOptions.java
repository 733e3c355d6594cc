// Stand-in for AndEngine's EngineOptions: the settings the engine is built from.
package org.andengine.engine.options;

public class EngineOptions
{
    private final ScreenOrientation screenOrientation;
    private final org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy resolutionPolicy;
    private final org.andengine.engine.camera.Camera camera;
    private final AudioOptions audioOptions = new AudioOptions();
    private WakeLockOptions wakeLockOptions;

    /**
     * pFullscreen is dropped in this stub, whereas AndEngine's EngineOptions keeps it and returns
     * it from isFullscreen().
     */
    public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation, final org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy pResolutionPolicy,
            final org.andengine.engine.camera.Camera pCamera)
    {
        screenOrientation = pScreenOrientation;
        resolutionPolicy = pResolutionPolicy;
        camera = pCamera;
    }

    public AudioOptions getAudioOptions()
    {
        return audioOptions;
    }

    public void setWakeLockOptions(final WakeLockOptions pWakeLockOptions)
    {
        wakeLockOptions = pWakeLockOptions;
    }

    public WakeLockOptions getWakeLockOptions()
    {
        return wakeLockOptions;
    }

    public ScreenOrientation getScreenOrientation()
    {
        return screenOrientation;
    }

    public org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy getResolutionPolicy()
    {
        return resolutionPolicy;
    }

    public org.andengine.engine.camera.Camera getCamera()
    {
        return camera;
    }
}
