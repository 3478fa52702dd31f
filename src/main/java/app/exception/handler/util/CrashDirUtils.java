package app.exception.handler.util;

import android.content.Context;

import java.io.File;

import warpper.CrashType;
import warpper.DirType;

/**
 * Folder of one crash type at one stage; the same layout as {@link FileDirUtils}.
 */
public final class CrashDirUtils {
    private CrashDirUtils() {
    }

    public static File getDir(CrashType crashType, DirType dirType, Context context, String rootDirName) {
        return FileDirUtils.getCrashDir(crashType, dirType, context, rootDirName);
    }
}
