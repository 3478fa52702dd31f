/*
 * Finds the current process name by matching this process's pid against ActivityManager's running
 * processes, and caches the name it finds in sProcessName.
 */
package app.log.util;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.List;

/**
 * 进程工具类
 */
public class ProcessUtil {
    public static String sProcessName;

    public static String getProcessName(Context context) {
        // Only a non-empty name is cached; a null result is not, so a failed lookup is tried again
        // on the next call.
        if (!TextUtils.isEmpty(sProcessName)) {
            return sProcessName;
        }
        try {
            int pid = android.os.Process.myPid();
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am == null) {
                return null;
            }
            List<ActivityManager.RunningAppProcessInfo> runningProcess = am.getRunningAppProcesses();
            if (runningProcess != null) {
                for (ActivityManager.RunningAppProcessInfo procInfo : runningProcess) {
                    if (procInfo.pid == pid) {
                        sProcessName = procInfo.processName;
                        return sProcessName;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception during the lookup falls through to null, the same result as a pid that
            // is not listed.
            e.printStackTrace();
        }
        return null;
    }
}
