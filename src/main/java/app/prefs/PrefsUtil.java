package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's private SharedPreferences files by name.
 */
public final class PrefsUtil {
    private PrefsUtil() {
    }

    public static SharedPreferences getSharedPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
