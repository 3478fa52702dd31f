/*
 * Typed getters and setters over one private SharedPreferences file named by FILE_NAME. Each call
 * looks the file up again through the Context.
 */
package app.upload.internal;

import android.content.Context;

import java.util.Set;

public class PreferenceStore {

    public final static String FILE_NAME = "kwai_logger_sp";

    public static Set<String> getStringSetPref(final Context context, final String key, Set<String> defValue) {
        // defValue is returned as given when the key is absent.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getStringSet(key, defValue);
    }

    public static void setStringSetPref(final Context context, final String key, Set<String> value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right afterwards already sees the new value.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit()
                .putStringSet(key, value).apply();
    }

    public static int getIntPref(final Context context, final String key, final int defValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getInt(key, defValue);
    }

    public static void setIntPref(final Context context, final String key, final int value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit()
                .putInt(key, value).apply();
    }

    public static String getStringPref(final Context context, final String key, final String defValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void setStringPref(final Context context, final String key, final String value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit()
                .putString(key, value).apply();
    }
}
