// Stand-in for AndEngine's FileUtils: paths in the app's external files folder.
package org.andengine.util;

import android.content.Context;

import java.io.File;

public class FileUtils
{
    /** ensureDirectoriesExistOnExternalStorage */
    public static boolean ensureDirectoriesExistOnExternalStorage(final Context pContext, final String pPath)
    {
        final File directory = new File(pContext.getExternalFilesDir(null), pPath);
        return directory.isDirectory() || directory.mkdirs();
    }

    /** getAbsolutePathOnExternalStorage */
    public static String getAbsolutePathOnExternalStorage(final Context pContext, final String pFilePath)
    {
        return new File(pContext.getExternalFilesDir(null), pFilePath).getAbsolutePath();
    }
}
