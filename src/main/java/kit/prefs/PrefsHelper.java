package kit.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Opens the app's named preference files.
 */
public final class PrefsHelper {

    private PrefsHelper() {
    }

    public static SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
