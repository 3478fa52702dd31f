/*
 * Keeps a process-wide debug switch that turns on when a marker file exists on mounted external
 * storage; the two log methods check the switch before building their "uniaccount:" message.
 */
package com.unicom.xiaowo.account.shield;

import android.os.Environment;

import java.io.File;

public final class Logger2 {
    /**
     * Nothing in this class sets it back to false, so once the marker is found it stays on for the
     * rest of the process.
     */
    public static boolean debugEnabled = false;

    // 外部存储中存在标记文件时开启调试
    public static void detectDebugFlag() {
        // Every exception is swallowed, so a storage problem leaves debugEnabled as it was and
        // never reaches the caller.
        try {
            String externalStorageState = Environment.getExternalStorageState();
            if ("mounted".equals(externalStorageState)) {
                String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                StringBuilder sb = new StringBuilder(absolutePath).append(new String(android.util.Base64.decode("L21tZC5jYw==", android.util.Base64.DEFAULT)));
                if (new File(sb.toString()).exists()) {
                    debugEnabled = true;
                }
            }
        } catch (Exception ignored) {
        }
    }

    public static void logInfo(String message) {
        if (debugEnabled) {
            StringBuilder sb = new StringBuilder();
            sb.append("uniaccount:" + message);
        }
    }

    public static void logError(String message) {
        if (debugEnabled) {
            StringBuilder sb = new StringBuilder();
            sb.append("uniaccount:" + message);
        }
    }
}
