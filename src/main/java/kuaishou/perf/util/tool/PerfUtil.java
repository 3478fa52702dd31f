/*
 * Collects facts about the running app and device for performance monitoring: API level, process
 * name, build display id, Android ID, whether a package is installed, and build flags delegated to
 * SystemUtil. Process name and Android ID are cached in static fields once a non-empty value is
 * found, so later calls skip the system services. isInMainProcess builds on getProcessName, and
 * isSwitchOn turns a ratio into a random yes or no for sampling.
 */
package kuaishou.perf.util.tool;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;

import com.velbeno.utility.SystemUtil;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Random;

/**
 * 性能监控工具类
 */
public class PerfUtil {

    /**
     * Cache set only when a running process with this pid is found.
     */
    public static String sProcessName;
    /**
     * Cache filled by the first successful read in getAndroidId.
     */
    public static String sAndroidId;

    public static int getApiLevel() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean aboveApiLevel(int targetApiLevel) {
        return Build.VERSION.SDK_INT >= targetApiLevel;
    }

    public static String getProcessName(Context context) {
        // Null results are not cached, so a failed lookup is retried on the next call.
        if (!TextUtils.isEmpty(sProcessName)) {
            return sProcessName;
        }

        try {

            int pid = Process.myPid();
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            if (manager == null) {
                return null;
            }

            // The list is raw, so each element is checked with instanceof before the cast.
            List processInfos = manager.getRunningAppProcesses();
            if (processInfos == null) {
                return null;
            }

            for (Object temp : processInfos) {
                if (temp instanceof ActivityManager.RunningAppProcessInfo) {
                    ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) temp;
                    // The entry whose pid equals this process's pid carries this process's name.
                    if (info.pid == pid) {
                        sProcessName = info.processName;
                        return sProcessName;
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    public static String getSystemVersion() {
        try {
            // android.os.SystemProperties
            Class<?> sp = Class.forName("android.os.SystemProperties");
            Method getMethod = sp.getMethod("get", String.class, String.class);
            // get is static, so the receiver passed to invoke is ignored.
            return (String) getMethod.invoke(sp, "ro.build.display.id", "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isHuidu() {
        return SystemUtil.isHuidu();
    }

    public static boolean isDebug() {
        return SystemUtil.isDebug();
    }

    public static boolean isHuiduOrDebug() {
        return SystemUtil.isHuiduOrDebug();
    }

    public static boolean isInstalled(@NonNull Context context, String packageName) {
        if (packageName == null || "".equals(packageName)) {
            return false;
        }
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // that exception is the only not-installed signal.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 传入[0 -1]区间，返回 true or false
     */
    public static boolean isSwitchOn(float ratio) {
        // Clamps out-of-range input, so 5 acts as 1 and -2 acts as 0.
        if (ratio > 1) ratio = 1;
        else if (ratio < 0) ratio = 0;

        // nextFloat is uniform in [0, 1), so the result is true with probability ratio: 1 is
        // always true, 0 never, 0.001 about once in a thousand calls.
        return new Random().nextFloat() < ratio;
    }


    @SuppressWarnings({"MissingPermission", "HardwareIds"})
    public static String getAndroidId(Context context) {
        try {
            // A thrown exception leaves the cache unchanged, so the return value may be null.
            if (TextUtils.isEmpty(sAndroidId)) {
                sAndroidId = Settings.Secure.getString(
                        context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sAndroidId;
    }

    public static boolean isInMainProcess(Context context) {
        String processName = getProcessName(context);
        // The main process is named exactly after the package; a process whose name adds a suffix
        // after the package name does not match.
        return !TextUtils.isEmpty(processName) && processName.equals(context.getPackageName());
    }
}
