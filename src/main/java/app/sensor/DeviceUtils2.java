package app.sensor;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.util.concurrent.CountDownLatch;

/**
 * Helpers of the device fingerprint (egid) client. There is no fingerprint server for this app:
 * reports are written to the log only, and an egid request ends at once without an egid (the
 * waiting latch is released), so callers report their failure code.
 */
public final class DeviceUtils2 {
    private static final String TAG = "KWDFP";
    /** The fingerprint client's own preferences, where a known egid is kept. */
    public static final String EGID_PREFS = "kspocfp";
    private static final String KEY_RETRY_TIMES = "retry_times";

    private DeviceUtils2() {
    }

    /** Whether now lies in the festival span [start, end] (epoch ms). */
    public static boolean checkFestivalSpan(long start, long end) {
        long now = System.currentTimeMillis();
        return now >= start && now <= end;
    }

    /** The egid kept under key, or "" (force is for a re-read, which here reads the same store). */
    public static String readLocalEgid(Context context, String key, boolean force) {
        if (context == null || TextUtils.isEmpty(key)) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences(EGID_PREFS, Context.MODE_PRIVATE);
        String value = prefs.getString(key, "");
        return value == null ? "" : value;
    }

    public static void reportEvent(Context context, String appId, String eventId, String content, boolean realtime) {
        Log.i(TAG, "event " + eventId + " (app " + appId + (realtime ? ", realtime" : "") + "): " + content);
    }

    public static void reportStage(Context context, int stage) {
        Log.i(TAG, "stage " + stage);
    }

    public static void reportSimple(Context context, String eventId, String content) {
        Log.i(TAG, "event " + eventId + ": " + content);
    }

    public static void logStorageState() {
        Log.d(TAG, "external storage " + Environment.getExternalStorageState());
    }

    /** Makes sure the settings store can be used before a request. */
    public static void prepareSettings(SettingsStore settings) {
        if (settings == null || !settings.isReady()) {
            Log.w(TAG, "settings store not available");
        }
    }

    /** Before the external id is read (nothing to set up on this host). */
    public static void prepare() {
        Log.d(TAG, "reading external id");
    }

    /** No egid server: nothing is requested and the waiting latch is released. */
    public static void requestEgid(Context context, boolean force, ReportBean bean, CountDownLatch latch, int type,
            boolean didChanged) {
        Log.w(TAG, "no fingerprint server, egid not requested (type " + type + ")");
        if (latch != null) {
            latch.countDown();
        }
    }

    /** Keeps the number of egid requests made. */
    public static void recordRetry(Context context, int times, boolean success, boolean reset) {
        if (context == null) {
            return;
        }
        context.getSharedPreferences(EGID_PREFS, Context.MODE_PRIVATE).edit()
                .putInt(KEY_RETRY_TIMES, reset ? 0 : times).apply();
    }

    public static void report(Context context, SettingsStore settings) {
        Log.i(TAG, "device report (channel " + (settings == null ? "" : settings.getChannel()) + ")");
    }

    public static void reportMtt(Context context, SettingsStore settings) {
        Log.i(TAG, "mtt report");
    }
}
