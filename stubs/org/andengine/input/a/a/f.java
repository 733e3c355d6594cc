// Stand-in for AndEngine's MultiTouch: answers from the package manager.
package org.andengine.input.a.a;

import android.content.Context;
import android.content.pm.PackageManager;

public class f
{
    /** isSupported */
    public static boolean a(final Context pContext)
    {
        return pContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH);
    }

    /** isSupportedDistinct */
    public static boolean b(final Context pContext)
    {
        return pContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH_DISTINCT);
    }
}
