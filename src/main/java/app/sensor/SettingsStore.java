package app.sensor;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The device-id code's stored settings ("kwdfp_settings" preferences): channel, user id, OAID, the
 * environment report delay and reduction counters, and when the report policy was last refreshed.
 * With no context the values are only kept in memory.
 */
public class SettingsStore {
    public static final String PREFS_NAME = "kwdfp_settings";
    /** The report policy is refreshed when it is older than this. */
    public static final long POLICY_TTL_MS = 24L * 60 * 60 * 1000;
    public static final long DEFAULT_DELAY_MS = 10000L;

    static final String KEY_CHANNEL = "channel";
    static final String KEY_USER_ID = "user_id";
    static final String KEY_OAID = "oaid";
    static final String KEY_DELAY = "delay";
    static final String KEY_POLICY_ENABLED = "policy_enabled";
    static final String KEY_POLICY_TIME = "policy_time";
    static final String KEY_MTT_FORCED = "mtt_forced";
    static final String KEY_REDUCE_COUNT = "reduce_count";
    static final String KEY_REDUCE_DAYS = "reduce_days";
    static final String KEY_REDUCED = "reduced";

    private final SharedPreferences prefs;
    private final android.util.ArrayMap<String, Object> memory = new android.util.ArrayMap<>();

    public SettingsStore(Context context) {
        SharedPreferences p = null;
        try {
            if (context != null) {
                p = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            }
        } catch (Throwable e) {
            Logger2.logError(e);
        }
        prefs = p;
    }

    /** True when the settings are backed by storage, so a request can use and update them. */
    public boolean isReady() {
        return prefs != null;
    }

    public String getChannel() {
        return getString(KEY_CHANNEL, "");
    }

    public void setChannel(String channel) {
        putString(KEY_CHANNEL, channel);
    }

    public String getUserId() {
        return getString(KEY_USER_ID, "");
    }

    public void setUserId(String userId) {
        putString(KEY_USER_ID, userId);
    }

    public String getOaid() {
        return getString(KEY_OAID, "");
    }

    public void setOaid(String oaid) {
        putString(KEY_OAID, oaid);
    }

    /** Delay of the environment report, in milliseconds. */
    public long getDelay() {
        return getLong(KEY_DELAY, DEFAULT_DELAY_MS);
    }

    public void setDelay(long delayMs) {
        putLong(KEY_DELAY, delayMs);
    }

    public boolean isPolicyEnabled() {
        return getBoolean(KEY_POLICY_ENABLED, true);
    }

    public void setPolicyEnabled(boolean enabled) {
        putBoolean(KEY_POLICY_ENABLED, enabled);
    }

    /** True when the report policy was never fetched or is older than a day. */
    public boolean needsPolicyRefresh() {
        long time = getPolicyTime();
        return time <= 0 || System.currentTimeMillis() - time > POLICY_TTL_MS;
    }

    public long getPolicyTime() {
        return getLong(KEY_POLICY_TIME, 0L);
    }

    public void setPolicyTime(long time) {
        putLong(KEY_POLICY_TIME, time);
    }

    public boolean isMttForced() {
        return getBoolean(KEY_MTT_FORCED, false);
    }

    public void setMttForced(boolean forced) {
        putBoolean(KEY_MTT_FORCED, forced);
    }

    public int getReduceCount() {
        return (int) getLong(KEY_REDUCE_COUNT, 0L);
    }

    public void setReduceCount(int count) {
        putLong(KEY_REDUCE_COUNT, count);
    }

    public int getReduceDays() {
        return (int) getLong(KEY_REDUCE_DAYS, 0L);
    }

    public void setReduceDays(int days) {
        putLong(KEY_REDUCE_DAYS, days);
    }

    public boolean isReduced() {
        return getBoolean(KEY_REDUCED, false);
    }

    public void setReduced(boolean reduced) {
        putBoolean(KEY_REDUCED, reduced);
    }

    private String getString(String key, String def) {
        if (prefs != null) {
            return prefs.getString(key, def);
        }
        synchronized (memory) {
            Object v = memory.get(key);
            return v instanceof String ? (String) v : def;
        }
    }

    private void putString(String key, String value) {
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
            return;
        }
        synchronized (memory) {
            memory.put(key, value);
        }
    }

    private long getLong(String key, long def) {
        if (prefs != null) {
            return prefs.getLong(key, def);
        }
        synchronized (memory) {
            Object v = memory.get(key);
            return v instanceof Long ? (Long) v : def;
        }
    }

    private void putLong(String key, long value) {
        if (prefs != null) {
            prefs.edit().putLong(key, value).apply();
            return;
        }
        synchronized (memory) {
            memory.put(key, value);
        }
    }

    private boolean getBoolean(String key, boolean def) {
        if (prefs != null) {
            return prefs.getBoolean(key, def);
        }
        synchronized (memory) {
            Object v = memory.get(key);
            return v instanceof Boolean ? (Boolean) v : def;
        }
    }

    private void putBoolean(String key, boolean value) {
        if (prefs != null) {
            prefs.edit().putBoolean(key, value).apply();
            return;
        }
        synchronized (memory) {
            memory.put(key, value);
        }
    }
}
