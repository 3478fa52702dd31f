package com.kwai.chat.kwailink.debug;

/**
 * Level switches for the link client's own MyLog output (client side of the link).
 */
public final class LinkMyLogLevelControl {

    private static volatile boolean sEnableDebugLog = false;
    private static volatile boolean sEnableWarnLog = true;
    private static volatile boolean sEnableErrorLog = true;

    private LinkMyLogLevelControl() {
    }

    public static boolean enableDebugLog() {
        return sEnableDebugLog;
    }

    public static boolean enableWarnLog() {
        return sEnableWarnLog;
    }

    public static boolean enableErrorLog() {
        return sEnableErrorLog;
    }

    public static void setEnableDebugLog(boolean enable) {
        sEnableDebugLog = enable;
    }

    public static void setEnableWarnLog(boolean enable) {
        sEnableWarnLog = enable;
    }

    public static void setEnableErrorLog(boolean enable) {
        sEnableErrorLog = enable;
    }
}
