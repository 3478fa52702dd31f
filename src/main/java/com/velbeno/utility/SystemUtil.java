package com.velbeno.utility;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.List;

import app.config.BuildConfig;

/**
 * System, device and process facts used across the app.
 */
public class SystemUtil {

    private static String sProcessName;
    private static long sRamTotalSize;

    public static int getApiLevel() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean aboveApiLevel(int apiLevel) {
        return Build.VERSION.SDK_INT >= apiLevel;
    }

    /** Whether the app targets at least the given API level. */
    public static boolean checkApiLevel(Context context, int apiLevel) {
        return context.getApplicationInfo().targetSdkVersion >= apiLevel;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static boolean isDebug() {
        return BuildConfig.DEBUG;
    }

    /** A gray (pre-release) build. */
    public static boolean isHuidu() {
        return "huidu".equalsIgnoreCase(BuildConfig.BUILD_TYPE) || "huidu".equalsIgnoreCase(BuildConfig.FLAVOR);
    }

    public static boolean isHuiduOrDebug() {
        return isDebug() || isHuidu();
    }

    public static String getProcessName(Context context) {
        if (!TextUtils.isEmpty(sProcessName)) {
            return sProcessName;
        }
        int pid = Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            List<ActivityManager.RunningAppProcessInfo> infos = manager.getRunningAppProcesses();
            if (infos != null) {
                for (ActivityManager.RunningAppProcessInfo info : infos) {
                    if (info.pid == pid) {
                        sProcessName = info.processName;
                        return sProcessName;
                    }
                }
            }
        }
        return context.getApplicationInfo().processName;
    }

    public static boolean isInMainProcess(Context context) {
        String processName = getProcessName(context);
        return processName == null || processName.equals(context.getPackageName());
    }

    /** The process was started to show the app in the foreground (not for a service or receiver). */
    public static boolean isColdLaunch(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return true;
        }
        List<ActivityManager.RunningAppProcessInfo> infos = manager.getRunningAppProcesses();
        if (infos == null) {
            return true;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : infos) {
            if (info.pid == pid) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return true;
    }

    public static boolean isInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Version name of an installed package, or null when it is not installed. */
    public static String getAppVersionName(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static boolean hasPhoneStatePermission(Context context) {
        return context.checkPermission(Manifest.permission.READ_PHONE_STATE, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    @SuppressWarnings({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        try {
            if (hasPhoneStatePermission(context)) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    String imei = tm.getDeviceId();
                    return imei == null ? "" : imei;
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    @SuppressWarnings({"MissingPermission", "HardwareIds"})
    public static String getIMSI(Context context) {
        try {
            if (hasPhoneStatePermission(context)) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    String imsi = tm.getSubscriberId();
                    return imsi == null ? "" : imsi;
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    @SuppressWarnings("HardwareIds")
    public static String getAndroidId(Context context, String defaultValue) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (!TextUtils.isEmpty(id)) {
                return id;
            }
        } catch (Exception ignored) {
        }
        return defaultValue;
    }

    /** Total RAM in bytes, read from /proc/meminfo (0 when it cannot be read). */
    public static long getRamTotalSize() {
        if (sRamTotalSize > 0) {
            return sRamTotalSize;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("MemTotal:")) {
                    String kb = line.substring("MemTotal:".length()).replace("kB", "").trim();
                    sRamTotalSize = Long.parseLong(kb) * 1024L;
                    break;
                }
            }
        } catch (Exception ignored) {
        }
        return sRamTotalSize;
    }

    /** The music stream is muted or below a fifth of its range. */
    public static boolean isLowVolume(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (am == null) {
            return false;
        }
        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int current = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        return current * 5 < max;
    }
}
