package app.push.open.tips;

import android.content.Context;
import android.content.SharedPreferences;

import app.AppContextHolder;

/**
 * Whether the "turn on push notifications" tips were already shown, kept in the app's prefs.
 */
public final class PushTipsHelper {
    private static final String PREFS = "push_tips";
    private static final String KEY_SHOWN = "tips_shown";

    private PushTipsHelper() {
    }

    public static boolean isTipsShown() {
        SharedPreferences prefs = prefs();
        return prefs != null && prefs.getBoolean(KEY_SHOWN, false);
    }

    public static void setTipsShown(boolean shown) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putBoolean(KEY_SHOWN, shown).apply();
        }
    }

    private static SharedPreferences prefs() {
        Context context = AppContextHolder.get().getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
