/*
 * Wraps the Bugly crash-report SDK behind static calls. init starts reporting once per process.
 * log, postCatchedException and setUserId forward to the SDK, and each catches any Throwable it
 * throws and prints its stack trace instead of passing it on.
 */
package com.velbeno.bugly;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

import androidx.annotation.NonNull;

/**
 * Desc: Bugly 异常门面类
 */
public class Bugly {
    public static final String TAG = "Bugly";

    /**
     * Set before the arguments are checked, so any later init call returns at once; setUserId
     * reads it and refuses to run until it is true.
     */
    public static volatile boolean sInitDone; //单次初始化

    /**
     * @param context Context
     * @param appId   Bugly AppId
     * @param debug   是否开启调试模式
     */
    public static void init(Context context, @NonNull String appId, Boolean debug) {
        if (sInitDone) return;
        sInitDone = true;

        // A null context or empty appId throws here, outside the try, so the caller sees the
        // exception.
        if (context == null || TextUtils.isEmpty(appId))
            throw new IllegalArgumentException("参数不能为空");
        try {
            CrashReport.initCrashReport(context, appId, debug);
        } catch (Throwable e) {
            e.printStackTrace();
            String message = "bugly init error: " + e;
        }
    }

    public static void init(Context context, @NonNull String appId) {
        // Debug mode defaults to off.
        init(context, appId, false);
    }

    /**
     * 通过 Bugly 输出日志
     */
    public static void log(String tag, String msg) {
        try {
            BuglyLog.d(tag, msg);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void postCatchedException(Throwable throwable) {
        try {
            CrashReport.postCatchedException(throwable);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void setUserId(String userid) {
        try {
            if (!sInitDone) {
                throw new IllegalStateException(TAG + "未初始化!");
            }
            CrashReport.setUserId(userid);
            String message = "bugly setUserId " + userid + " done";
        } catch (Throwable e) {
            e.printStackTrace();
            String message = "bugly setUserId error: " + e;
        }
    }
}
