package kwai.open.util;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Null-safe bundle reads.
 */
public final class BundleUtils {

    private BundleUtils() {
    }

    @Nullable
    public static String getString(@Nullable Bundle bundle, String key) {
        if (bundle == null) {
            return null;
        }
        try {
            return bundle.getString(key);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
