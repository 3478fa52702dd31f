/*
 * Wraps one private SharedPreferences file whose name is fixed at construction. init opens it
 * once, and later calls return true without reopening. Every getter and setter checks the handle
 * first. Before init, getters return the caller's default and setters log and return without
 * writing. Writes go through StringUtils2.put.
 */
package com.kuaishou.android.security.guard.report;

import android.content.Context;
import android.content.SharedPreferences;

import com.kuaishou.android.security.ku.klog.KLog;

import androidx.annotation.NonNull;

import app.helper.StringUtils2;

/**
 * SharedPreference 存储
 */
public class PrefsStore {

    public SharedPreferences prefs;
    public Context context;
    public String prefsName;

    public PrefsStore(String prefsName) {
        this.prefsName = prefsName;
    }

    public boolean init(Context context) {
        if (isOpen()) {
            return true;
        }
        // A null context leaves the store closed and returns false, which CrashStepTracker keeps
        // as its ready flag.
        if (context == null) {
            return false;
        }
        try {
            // The stored context falls back to the given one if getApplicationContext throws. The
            // preferences are opened from the given context either way.
            this.context = context.getApplicationContext();
        } catch (Throwable th) {
            this.context = context;
        }
        // The file name is the tracker's name.
        this.prefs = context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
        return true;
    }

    public boolean getBoolean(@NonNull String key, boolean defValue) {
        if (this.prefs == null) {
            KLog.debug("sp == null, uninitialized?");
            return defValue;
        }
        return this.prefs.getBoolean(key, defValue);
    }

    /**
     * Returns defValue both before init and when the key is absent, so callers cannot tell those
     * cases apart.
     */
    public int getInt(@NonNull String key, int defValue) {
        if (this.prefs == null) {
            KLog.debug("sp == null, uninitialized?");
            return defValue;
        }
        return this.prefs.getInt(key, defValue);
    }

    private boolean isOpen() {
        return this.prefs != null;
    }

    public void putBoolean(@NonNull String key, boolean value) {
        if (this.prefs == null) {
            KLog.debug("sp == null, uninitialized?");
            return;
        }
        StringUtils2.put(this.prefs, key, value);
    }

    public void putInt(@NonNull String key, int value) {
        if (this.prefs == null) {
            KLog.warn("sp == null, uninitialized?");
            return;
        }
        StringUtils2.put(this.prefs, key, value);
    }

    public void putString(@NonNull String key, @NonNull String value) {
        if (this.prefs == null) {
            KLog.warn("sp == null, uninitialized?");
            return;
        }
        StringUtils2.put(this.prefs, key, value);
    }
}
