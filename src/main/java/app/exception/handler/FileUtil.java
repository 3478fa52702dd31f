package app.exception.handler;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Process;
import android.os.StatFs;
import android.util.Log;

import androidx.annotation.Nullable;

import com.kwai.breakpad.message.ExceptionMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import app.crash.SdkFacade;

/**
 * File helpers of the crash reporter, and the filling of a crash message with what the process
 * knows about itself.
 */
public final class FileUtil {
    private FileUtil() {
    }

    /** The path or name without its last extension ("a/b.dump" gives "a/b"). */
    public static String getBaseName(String path) {
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf(File.separatorChar);
        return dot > slash ? path.substring(0, dot) : path;
    }

    public static String stripExtension(String path) {
        return getBaseName(path);
    }

    public static boolean deleteFile(File file) {
        return file != null && (!file.exists() || file.delete());
    }

    /** Deletes the folder with all it holds. */
    public static void deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDir(child);
                } else {
                    child.delete();
                }
            }
        }
        dir.delete();
    }

    public static String stackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    public static void writeBytes(File file, byte[] content) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
    }

    /** The exception, the process, whether it is in front, the app version and the times. */
    public static void fillBaseInfo(@Nullable Throwable throwable, @Nullable ExceptionMessage message,
            @Nullable Context context) {
        if (message == null) {
            return;
        }
        if (throwable != null) {
            message.mCrashDetail = Log.getStackTraceString(throwable);
            message.mMessage = String.valueOf(throwable.getMessage());
            message.mExceptionType = throwable.getClass().getName();
        }
        message.mCurrentTimeStamp = System.currentTimeMillis();
        message.mUsageTimeMills = message.mCurrentTimeStamp - SdkFacade.loadTime;
        if (context == null) {
            return;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == Process.myPid()) {
                    message.mProcessName = info.processName;
                    message.mIsAppOnForeground = String.valueOf(
                            info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
                }
            }
        }
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            message.mVersionCode = pi.versionName;
        } catch (Exception e) {
            // the version stays unknown
        }
    }

    /** The memory of the process. */
    public static void fillMessageInfo(@Nullable ExceptionMessage message) {
        if (message == null) {
            return;
        }
        Runtime runtime = Runtime.getRuntime();
        message.mMemoryInfo = "java max " + runtime.maxMemory() + ", total " + runtime.totalMemory()
                + ", free " + runtime.freeMemory();
    }

    /** The space left on the data partition. */
    public static void fillExtraInfo(@Nullable ExceptionMessage message) {
        if (message == null) {
            return;
        }
        try {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            message.mDiskInfo = "data available " + stat.getAvailableBytes() + " of " + stat.getTotalBytes();
        } catch (Exception e) {
            // the disk info stays unknown
        }
    }
}
