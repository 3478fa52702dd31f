package shared.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

import app.AppContextHolder;

public final class FileUtils {

    private FileUtils() {
    }

    /**
     * A Uri other apps may open for the file: from the app's FileProvider (authority
     * "<package>.fileprovider", declared in the manifest) on Android 7+, a file Uri before.
     */
    public static Uri getUriForFile(File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Context context = AppContextHolder.get().getContext();
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }
}
