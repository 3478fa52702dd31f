package app.exception.handler.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

import warpper.CrashType;
import warpper.DirType;

/**
 * Folders of the crash files: &lt;app files dir&gt;/&lt;root&gt;/&lt;crash type&gt;/&lt;stage&gt;.
 */
public final class FileDirUtils {
    public static final String DEFAULT_ROOT_DIR_NAME = "crash";

    private FileDirUtils() {
    }

    public static File getCrashDir(CrashType crashType, DirType dirType, Context context, String rootDirName) {
        String root = TextUtils.isEmpty(rootDirName) ? DEFAULT_ROOT_DIR_NAME : rootDirName;
        return new File(new File(new File(context.getFilesDir(), root), crashType.mName), dirType.mName);
    }
}
