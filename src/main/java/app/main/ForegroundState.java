/*
 * Keeps an app-in-foreground flag in a preferences store obtained from PrefFacade. The setters
 * write the boolean and the getter reads it, falling back to false when unset. toForegroundMap
 * wraps the current value in a one-entry map.
 */
package app.main;

import android.content.SharedPreferences;

import app.helper.StringUtils2;
import app.kayak.common.PlayerConfig;
import app.prefs.PrefFacade;

import java.util.HashMap;

public final class ForegroundState {

    /**
     * The store is fetched once, at class load, and cast. PrefFacade must return a
     * SharedPreferences for this name, or class initialisation fails.
     */
    public static final SharedPreferences sPreferences = 
    (SharedPreferences) PrefFacade.get("TransientPreferenceHelper");

    public static boolean isAppOnForeground() {
        return sPreferences.getBoolean("isAppOnForeground", false);
    }

    public static void setAppOnForeground(boolean isOnForeground) {
        StringUtils2.putBoolean(sPreferences, "isAppOnForeground", isOnForeground);
    }

    // Stores the static PlayerConfig flag under the foreground key; the argument itself is not read
    public static void saveForegroundState(PlayerConfig playerConfig) {
        SharedPreferences.Editor editor = sPreferences.edit();
        editor.putBoolean("isAppOnForeground", PlayerConfig.hardwareDecodeEnabled);
        // apply updates memory at once and writes to disk asynchronously, so an immediate read
        // sees the new value.
        editor.apply();
    }

    public static final HashMap toForegroundMap() {
        HashMap map = new HashMap();
        // The map key is capitalised, unlike the preference key it mirrors.
        map.put("IsAppOnForeground", isAppOnForeground());
        return map;
    }

    public final class PreferenceKeys {
    }

}
