/*
 * Snapshot of a ConfigSource taken at construction, plus a persisted rollback flag in the
 * "protector" shared preferences that overrides the source's enabled switch. The level getters
 * fall back to 2 (normal) and 3 (high) when the source gives zero or less.
 */
package app.protector.config;

import android.content.Context;
import android.content.SharedPreferences;

import app.prefs.PrefsUtil;

/**
 * 保护器配置
 */
public class ProtectorConfig {
    public boolean enabled;

    public int normalLevel;

    public int highLevel;

    public Context mContext;

    public SharedPreferences mPref;

    public Runnable normalAction;

    public Runnable highAction;

    public ProtectorConfig(ConfigSource config) {
        // With no source or no context, every field keeps its default: the config is disabled, and
        // with no preferences, rollback reads false and setRollback does nothing.
        if (config == null || config.getContext() == null) {
            return;
        }

        this.mContext = config.getContext();
        // This must be assigned before the enabled check below, which reads the rollback flag
        // through it.
        mPref = PrefsUtil.getSharedPreferences(mContext, "protector");

        this.enabled = config.isEnabled() && !isRolledBack();
        this.normalLevel = config.getNormalLevel();
        this.highLevel = config.getHighLevel();
        this.normalAction = config.getNormalAction();
        this.highAction = config.getHighAction();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getNormalLevel() {
        return (normalLevel <= 0) ? 2 : normalLevel;
    }

    public int getHighLevel() {
        return (highLevel <= 0) ? 3 : highLevel;
    }

    public Context getContext() {
        return mContext;
    }

    public Runnable getNormalAction() {
        return normalAction;
    }

    public Runnable getHighAction() {
        return highAction;
    }

    /**
     * 是否已达到回退条件
     *
     * @return true-已回退
     */
    public boolean isRolledBack() {
        return mPref != null && mPref.getBoolean("rollback", false);
    }

    /**
     * 设置是否回退状态。
     *
     * @param value true-已回退
     */
    public void setRollback(boolean value) {
        if (mPref != null) {
            // apply writes asynchronously, and enabled was fixed at construction, so the new flag
            // only affects configs built later.
            mPref.edit()
                    .putBoolean("rollback", value)
                    .apply();
        }
    }
}
