package app.util3;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

/**
 * Argument checks for the event builders and the push sender, and posting to the main thread.
 */
public final class EventChecks {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private EventChecks() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static <T> T requireNonNull(T value, String message) {
        return checkNotNull(value, message);
    }

    public static <T> T checkRequired(T value) {
        return checkNotNull(value);
    }

    /** Each value must be there. */
    public static void check(Object... values) {
        for (Object value : values) {
            checkNotNull(value);
        }
    }

    public static String checkNotEmpty(String text) {
        if (TextUtils.isEmpty(text)) {
            throw new IllegalArgumentException("empty string");
        }
        return text;
    }

    public static <T> T defaultIfNull(T value, T defaultValue) {
        return value != null ? value : defaultValue;
    }

    /** Runs at once on the main thread, else posts it there. */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    /** Posts to the main thread after the longer of the two delays. */
    public static void runOnUiThreadDelayed(Runnable runnable, long delayMs, long minDelayMs) {
        MAIN.postDelayed(runnable, Math.max(delayMs, minDelayMs));
    }

    /** Posts to the main thread after delayMs; token lets the caller remove it again. */
    public static void postDelayed(Runnable runnable, Object token, long delayMs) {
        MAIN.postAtTime(runnable, token, SystemClock.uptimeMillis() + delayMs);
    }

    /** Removes the runnable's pending posts from the main thread. */
    public static void removeCallbacks(Runnable runnable) {
        MAIN.removeCallbacks(runnable);
    }
}
