// Stand-in for the Xiaomi MiPush SDK (not served by any registry). MiPush is not on this host:
// registration never answers and no messages arrive.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public class Logger {
    /** The app's logger for SDK log lines. */
    public static LoggerInterface sUserLogger;
    private static boolean fileLogEnabled;

    public static void enablePushFileLog(Context context) {
        fileLogEnabled = true;
    }

    public static void disablePushFileLog(Context context) {
        fileLogEnabled = false;
    }

    /** Hands the SDK's log to sUserLogger. */
    public static void setPushLog(Context context) {
        if (sUserLogger != null) {
            sUserLogger.setTag("MiPush");
            sUserLogger.log("MiPush log set, file log " + (fileLogEnabled ? "on" : "off"));
        }
    }
}
