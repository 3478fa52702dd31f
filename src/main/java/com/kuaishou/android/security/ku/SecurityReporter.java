package com.kuaishou.android.security.ku;

import com.kuaishou.android.security.ku.klog.KLog;

/**
 * Error reports of the security SDK; written to the SDK log.
 */
public final class SecurityReporter {

    private SecurityReporter() {
    }

    public static void report(String action, int code, int subCode, String process, long elapsed, String msg,
                              String pluginId, String hostPlugin, String filePath, String contextInfo) {
        KLog.log("report action=" + action + " code=" + code + "/" + subCode + " process=" + process
                + " elapsed=" + elapsed + " msg=" + msg + " plugin=" + pluginId + " host=" + hostPlugin
                + " file=" + filePath + " info=" + contextInfo);
    }
}
