// Stand-in for AndEngine's FileUtils: paths in the app's external files folder.
package org.andengine.e;

import android.content.Context;

import java.io.File;

public class c_2
{
    /** ensureDirectoriesExistOnExternalStorage */
    public static boolean b(final Context pContext, final String pPath)
    {
        final File directory = new File(pContext.getExternalFilesDir(null), pPath);
        return directory.isDirectory() || directory.mkdirs();
    }

    /** getAbsolutePathOnExternalStorage */
    public static String c(final Context pContext, final String pFilePath)
    {
        return new File(pContext.getExternalFilesDir(null), pFilePath).getAbsolutePath();
    }
}
