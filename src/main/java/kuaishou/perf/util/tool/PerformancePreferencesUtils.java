/*
 * Stores switches and thresholds for the performance monitors in a preference store named
 * "performance_pref". init must run before any other method, because each one reads sPreferences,
 * which stays null until then. Each getter passes a default that is returned while its key is
 * unset, such as a sampling ratio of 0.001 for most monitors. Boolean setters write with commit,
 * which completes the write before returning, while float setters use apply, which updates memory
 * at once and writes to disk later.
 */
package kuaishou.perf.util.tool;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.store.preference.PreferenceStore;

public class PerformancePreferencesUtils {

    /**
     * The stored key is the same string as the constant's name.
     */
    public static final String IS_ACTIVITY_LAUNCH_MONITOR_AVAILABLE = "IS_ACTIVITY_LAUNCH_MONITOR_AVAILABLE";
    /**
     * The stored key differs from the constant's name; saved values live under this string, so
     * changing it would make existing values unreadable.
     */
    public static final String IS_AWAKE_MONITOR_ENABLE = "IS_AWAKE_MONITOR_SWITCH_OPEN";

    /**
     * Null until init runs; calling init again replaces the store.
     */
    public static PreferenceStore sPreferences;

    public static void init(Context context) {
        sPreferences = PreferenceStore.open(context, "performance_pref");
    }

    public static boolean isLaunchMonitorAvailable() {
        // Defaults to true, so the monitor counts as available until false is stored.
        return sPreferences.getBoolean(IS_ACTIVITY_LAUNCH_MONITOR_AVAILABLE, true);
    }

    public static void setLaunchMonitorAvailable(boolean available) {
        sPreferences.edit().putBoolean(IS_ACTIVITY_LAUNCH_MONITOR_AVAILABLE, available).commit();
    }

    public static boolean isAwakeMonitorEnable() {
        return sPreferences.getBoolean(IS_AWAKE_MONITOR_ENABLE, true);
    }

    /**
     * The value of empty is what gets stored as the switch state.
     */
    public static void setAwakeMonitorEnable(boolean empty) {
        sPreferences.edit().putBoolean(IS_AWAKE_MONITOR_ENABLE, empty).commit();
    }

    public static float getFdMonitorSwitchRatio() {
        // A switch ratio of 0.001 is used while the key is unset.
        return sPreferences.getFloat("fdMonitorSwitchRatio", 0.001f);
    }

    /**
     * Writes the same key that getFdCountRatioThreshold reads, where the default is 0.80.
     */
    public static void setFdCountRatioThreshold(float ratio) {
        SharedPreferences.Editor editor = sPreferences.edit();
        editor.putFloat("fdCountRatioThreshold", ratio);
        editor.apply();
    }

    public static void setFdMonitorSwitchRatio(float ratio) {
        SharedPreferences.Editor editor = sPreferences.edit();
        editor.putFloat("fdMonitorSwitchRatio", ratio);
        editor.apply();
    }

    public static float getFdCountRatioThreshold() {
        // The default 0.80 is much larger than the 0.001 sampling ratios the other float getters
        // default to.
        return sPreferences.getFloat("fdCountRatioThreshold", 0.80f);
    }

    public static float getActivityLaunchMonitorRatio() {
        // The default is 0.001 while no ratio has been stored.
        return sPreferences.getFloat("activityLaunchMonitorRatio", 0.001f);
    }

    public static void setActivityLaunchMonitorRatio(float ratio) {
        SharedPreferences.Editor editor = sPreferences.edit();
        editor.putFloat("activityLaunchMonitorRatio", ratio);
        editor.apply();
    }

    public static float getThreadCountMonitorSwitchRatio() {
        return sPreferences.getFloat("threadCountMonitorSwitchRatio", 0.001f);
    }

    public static void setThreadCountMonitorSwitchRatio(float ratio) {
        SharedPreferences.Editor editor = sPreferences.edit();
        editor.putFloat("threadCountMonitorSwitchRatio", ratio);
        editor.apply();
    }

    public static float getJvmHeapMonitorSwitchRatio() {
        return sPreferences.getFloat("jvmHeapMonitorSwitchRatio", 0.001f);
    }

    public static void setJvmHeapMonitorSwitchRatio(float ratio) {
        SharedPreferences.Editor editor = sPreferences.edit();
        editor.putFloat("jvmHeapMonitorSwitchRatio", ratio);
        editor.apply();
    }

    public static float getBitmapAllocateMonitorSwitchRatio() {
        // The default of 0.0001 is ten times smaller than the other ratios; this class has no
        // setter for any bitmap key.
        return sPreferences.getFloat("bitmapAllocateMonitorSwitchRatio", 0.0001f);
    }

    public static int getBitmapAllocateMonitorMemoryMoreThan() {
        // Defaults to 1 while the key is unset.
        return sPreferences.getInt("bitmapAllocateMonitorMemoryMoreThan", 1);
    }

    public static int getBitmapAllocateMonitorCheckInterval() {
        // Defaults to 60 while the key is unset.
        return sPreferences.getInt("bitmapAllocateMonitorCheckInterval", 60);
    }

    public static int getBitmapAllocateMonitorMaxExistTime() {
        // Defaults to 300 while the key is unset.
        return sPreferences.getInt("bitmapAllocateMonitorMaxExistTime", 300);
    }

    public static int getBitmapAllocateMonitorDumpMemoryLimit() {
        // Unlike the other keys this one starts with "m", so any writer must use this exact string
        // for the value to be found.
        return sPreferences.getInt("mBitmapAllocateMonitorDumpMemoryLimit", 85);
    }

    public static float getBatteryMonitorSwitchRatio() {
        // The default is 0.001 until setBatteryMonitorSwitchRatio stores a value.
        return sPreferences.getFloat("batteryMonitorSwitchRatio", 0.001f);
    }

    public static void setBatteryMonitorSwitchRatio(float ratio) {
        SharedPreferences.Editor editor = sPreferences.edit();
        editor.putFloat("batteryMonitorSwitchRatio", ratio);
        editor.apply();
    }

    public static float getFrameRateSwitchRatio() {
        // The default is 0.001 until setFrameRateSwitchRatio stores a value.
        return sPreferences.getFloat("frameRateSwitchRatio", 0.001f);
    }

    public static void setFrameRateSwitchRatio(float ratio) {
        SharedPreferences.Editor editor = sPreferences.edit();
        editor.putFloat("frameRateSwitchRatio", ratio);
        editor.apply();
    }

    public static void setBlockMonitorSwitchRatio(float ratio) {
        SharedPreferences.Editor editor = sPreferences.edit();
        // The key matches the one getBlockMonitorSwitchRatio reads.
        editor.putFloat("blockMonitorSwitchRatio", ratio);
        editor.apply();
    }

    public static float getBlockMonitorSwitchRatio() {
        // Defaults to 0.001 while no ratio has been stored.
        return sPreferences.getFloat("blockMonitorSwitchRatio", 0.001f);
    }
}
