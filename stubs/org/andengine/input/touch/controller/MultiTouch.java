// Stand-in for AndEngine's MultiTouch: answers from the package manager.
package org.andengine.input.touch.controller;

import android.content.Context;
import android.content.pm.PackageManager;

public class MultiTouch
{
    /** isSupported */
    public static boolean isSupported(final Context pContext)
    {
        return pContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH);
    }

    /** isSupportedDistinct */
    public static boolean isSupportedDistinct(final Context pContext)
    {
        return pContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH_DISTINCT);
    }
}
