package device.identity;

import android.content.Context;
import android.provider.Settings;

/**
 * Reads the device ids the maker's apps share through system settings.
 */
public final class DeviceIdentifier {
    private DeviceIdentifier() {
    }

    /** The value of the system setting key, or null when it is missing or cannot be read. */
    public static String readSystemSetting(Context context, String key) {
        if (context == null || key == null) {
            return null;
        }
        try {
            return Settings.System.getString(context.getContentResolver(), key);
        } catch (Throwable e) {
            return null;
        }
    }
}
