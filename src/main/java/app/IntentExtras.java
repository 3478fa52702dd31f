package app;

import android.content.Intent;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Reads intent extras without failing: a null intent, or extras that cannot be unparcelled (a
 * class this app does not know, a damaged bundle), give the default value instead of an exception.
 */
public final class IntentExtras {

    private IntentExtras() {
    }

    public static String getStringExtra(Intent intent, String key) {
        if (intent == null) {
            return null;
        }
        try {
            return intent.getStringExtra(key);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String getString(Intent intent, String key) {
        return getStringExtra(intent, key);
    }

    public static int getIntExtra(Intent intent, String key, int defaultValue) {
        if (intent == null) {
            return defaultValue;
        }
        try {
            return intent.getIntExtra(key, defaultValue);
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static int getInt(Intent intent, String key, int defaultValue) {
        return getIntExtra(intent, key, defaultValue);
    }

    public static boolean getBooleanExtra(Intent intent, String key, boolean defaultValue) {
        if (intent == null) {
            return defaultValue;
        }
        try {
            return intent.getBooleanExtra(key, defaultValue);
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static boolean getBoolean(Intent intent, String key, boolean defaultValue) {
        return getBooleanExtra(intent, key, defaultValue);
    }

    public static boolean hasExtra(Intent intent, String key) {
        if (intent == null) {
            return false;
        }
        try {
            return intent.hasExtra(key);
        } catch (RuntimeException e) {
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends Parcelable> T getParcelableExtra(Intent intent, String key) {
        if (intent == null) {
            return null;
        }
        try {
            return (T) intent.getParcelableExtra(key);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static Serializable getSerializable(Intent intent, String key) {
        if (intent == null) {
            return null;
        }
        try {
            return intent.getSerializableExtra(key);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Any extra, whatever its type. */
    public static Object getExtra(Intent intent, String key) {
        if (intent == null || intent.getExtras() == null) {
            return null;
        }
        try {
            return intent.getExtras().get(key);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
