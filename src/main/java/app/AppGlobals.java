package app;

import android.app.Application;
import android.content.Context;

import java.io.File;

/**
 * Process-wide values the init modules fill in (GlobalConfigInitModule, AppDirInitModule, the crash
 * reporter). The two context fields start out as the running application where one is already
 * there when this class is first used.
 */
public final class AppGlobals {

    public static boolean DEBUG;
    public static String VERSION = "";
    public static int VERSION_CODE;
    /** Root folder of the app's files on external storage. */
    public static File sRoot;
    public static Application theApp;
    public static Application application;
    public static Context appContext = currentApplication();
    public static Context sContext = appContext;

    private AppGlobals() {
    }

    /** The application of this process, from the framework's ActivityThread; null before it exists. */
    static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    /** The application context from whichever holder has it. */
    public static Context context() {
        if (theApp != null) {
            return theApp;
        }
        if (application != null) {
            return application;
        }
        if (appContext != null) {
            return appContext;
        }
        if (sContext != null) {
            return sContext;
        }
        return currentApplication();
    }
}
