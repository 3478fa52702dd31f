/*
 * Loads native libraries through ReLinker and tells an optional static listener each library's
 * name before loading it. loadLibrary and loadLibraries pass the global context and the app
 * version code as the ReLinker version.
 */
package app;

import android.content.Context;
import android.os.Build;

import com.getkeepsafe.relinker.ReLinker;
import com.getkeepsafe.relinker.ReLinkerInstance;

import java.util.List;
import java.util.Locale;

public class SafeLibraryLoader {
    public static final String TAG = "SafelyLibraryLoader";
    public static LoadCallback loadListener;

    public static void loadLibraries(List<String> so) {
        for (String s: so) {
            loadLibrary(s);
        }
    }

    public static void setLoadListener(LoadCallback loadListener) {
        SafeLibraryLoader.loadListener = loadListener;
    }

    public static void loadLibraryWith(String library, Context context, String version) {
        if(loadListener != null) {
            loadListener.onLoad(library);
        }

        ReLinker.Logger logger = null;

        ReLinkerInstance load = ReLinker.log(logger);

        // Below API 23, unless the lower-cased manufacturer contains the listed name, ReLinker is
        // forced to extract the library again and no version is passed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && !Build.MANUFACTURER.toLowerCase(Locale.US).contains("gionee")) {
            load.force();
            version = null;
        }

        int sdkInt = Build.VERSION.SDK_INT;

        load.loadLibrary(context, library, version);
    }

    public static void loadLibrary(String library) {
        loadLibraryWith(library, AppGlobals.sContext, String.valueOf(AppGlobals.VERSION_CODE));
    }
}
