package app.sdk.fingerprint.policy;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONObject;

import app.sensor.Logger2;
import app.sensor.SettingsStore;

/**
 * The device-id report policy: whether reports are enabled and their delay. The policy JSON
 * ({"enabled": bool, "delay": millis}) is kept in the "kwdfp_policy" preferences; load applies it to
 * the SettingsStore, update marks it refreshed now, clear drops it (defaults apply again).
 */
public final class PolicyManager {
    static final String PREFS_NAME = "kwdfp_policy";
    static final String KEY_POLICY = "policy";

    private static volatile PolicyManager instance;

    private final Context context;
    private boolean loaded;

    private PolicyManager(Context context) {
        this.context = context == null ? null : (context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public static PolicyManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PolicyManager.class) {
                if (instance == null) {
                    instance = new PolicyManager(context);
                }
            }
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return context == null ? null : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Stores a policy JSON; it takes effect on the next load. */
    public synchronized void setPolicy(String policyJson) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(KEY_POLICY, policyJson).apply();
            loaded = false;
        }
    }

    /** Applies the stored policy to the settings (once, unless force). */
    public synchronized void load(boolean force) {
        if (loaded && !force) {
            return;
        }
        try {
            SharedPreferences prefs = prefs();
            if (prefs == null) {
                return;
            }
            SettingsStore store = new SettingsStore(context);
            String policy = prefs.getString(KEY_POLICY, "");
            if (!TextUtils.isEmpty(policy)) {
                JSONObject json = new JSONObject(policy);
                store.setPolicyEnabled(json.optBoolean("enabled", true));
                store.setDelay(json.optLong("delay", SettingsStore.DEFAULT_DELAY_MS));
            }
            loaded = true;
        } catch (Throwable e) {
            Logger2.logError(e);
        }
    }

    /** Drops the stored policy and resets the settings it controls to their defaults. */
    public synchronized void clear() {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().remove(KEY_POLICY).apply();
        }
        if (context != null) {
            SettingsStore store = new SettingsStore(context);
            store.setPolicyEnabled(true);
            store.setDelay(SettingsStore.DEFAULT_DELAY_MS);
        }
        loaded = false;
    }

    /** Re-applies the stored policy and marks the policy as refreshed now. */
    public synchronized void update() {
        load(true);
        if (context != null) {
            new SettingsStore(context).setPolicyTime(System.currentTimeMillis());
        }
    }
}
