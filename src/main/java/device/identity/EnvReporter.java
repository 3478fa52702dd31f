package device.identity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import org.json.JSONObject;

/**
 * Collects the device environment (build properties and whether a debugger or emulator is seen)
 * for the anti-spam report. The last report is kept in the "kwdfp_env" preferences together with
 * how many reports were reduced (sent without the detailed part).
 */
public final class EnvReporter {
    static final String PREFS_NAME = "kwdfp_env";
    static final String KEY_LAST = "last_report";
    static final String KEY_LAST_TIME = "last_time";
    static final String KEY_REDUCED_COUNT = "reduced_count";

    private EnvReporter() {
    }

    /**
     * Builds and stores one environment report.
     *
     * @param full      include the detailed build properties
     * @param reduce    the report is reduced (festival span with reduce mode 1): only the basic part
     * @param inSpan    the report happens inside the reduction span (recorded in the report)
     */
    public static JSONObject report(Context context, boolean full, boolean reduce, boolean inSpan) {
        JSONObject env = new JSONObject();
        try {
            env.put("brand", Build.BRAND);
            env.put("model", Build.MODEL);
            env.put("sdk", Build.VERSION.SDK_INT);
            env.put("inSpan", inSpan);
            env.put("reduced", reduce);
            if (full && !reduce) {
                env.put("device", Build.DEVICE);
                env.put("product", Build.PRODUCT);
                env.put("manufacturer", Build.MANUFACTURER);
                env.put("fingerprint", Build.FINGERPRINT);
                env.put("hardware", Build.HARDWARE);
                env.put("debugger", android.os.Debug.isDebuggerConnected());
                env.put("emulator", Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE.contains("goldfish")
                        || Build.HARDWARE.contains("ranchu"));
            }
            if (context != null) {
                SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit()
                        .putString(KEY_LAST, env.toString())
                        .putLong(KEY_LAST_TIME, System.currentTimeMillis());
                if (reduce) {
                    editor.putInt(KEY_REDUCED_COUNT, prefs.getInt(KEY_REDUCED_COUNT, 0) + 1);
                }
                editor.apply();
            }
        } catch (Throwable e) {
            app.sensor.Logger2.logError(e);
        }
        return env;
    }
}
