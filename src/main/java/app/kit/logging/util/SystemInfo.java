package app.kit.logging.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import app.config.BuildConfig;

/**
 * Device and app facts sent with log uploads.
 */
public final class SystemInfo {
    private SystemInfo() {
    }

    /** "ANDROID_" and the system version, as the log server expects. */
    public static String getSys() {
        return "ANDROID_" + Build.VERSION.RELEASE;
    }

    public static String getModel() {
        return Build.MANUFACTURER + "(" + Build.MODEL + ")";
    }

    /** The app's distribution channel (its build flavor). */
    public static String getChannel() {
        return BuildConfig.FLAVOR;
    }

    public static String getAppVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return "";
        }
    }
}
