/*
 * Thin static wrappers over one private SharedPreferences file named PREFS_NAME, where
 * LogUploadManager keeps its log root directory list. Writes use apply(), so the in-memory value
 * changes at once while the disk write is queued in the background.
 */
package app.log.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 存取工具类
 */
public class PrefsUtil {
    public static final String PREFS_NAME = "imbase_kvt";
    public static final int PREFS_MODE = Context.MODE_PRIVATE;

    /**
     * Unlike the other methods, this one takes the file name and mode from the caller instead of
     * PREFS_NAME and PREFS_MODE.
     */
    public static SharedPreferences getPrefs(Context context,
                                             String prefsFileName, int mode) {
        return context.getSharedPreferences(prefsFileName, mode);
    }

    public static int getInt(Context context, String key,
                               int defVal) {
        return context.getSharedPreferences(PREFS_NAME, PREFS_MODE).getInt(key,defVal);
    }

    public static void putInt(Context context, String key,
                                int value) {
        context.getSharedPreferences(PREFS_NAME, PREFS_MODE).edit().putInt(key, value).apply();
    }

    public static String getString(Context context, String key,
                                   String defaultValue) {
        return context.getSharedPreferences(PREFS_NAME, PREFS_MODE).getString(key, defaultValue);
    }

    public static void putString(Context context, String key,
                                String value) {
        context.getSharedPreferences(PREFS_NAME, PREFS_MODE).edit().putString(key, value).apply();
    }

    /**
     * Removes every key in PREFS_NAME, including the stored log root directories.
     */
    public static void clearPrefs(Context context) {
        context.getSharedPreferences(PREFS_NAME, PREFS_MODE).edit().clear().apply();
    }
}
