package com.kuaishou.android.security.ku.perf;

import com.kuaishou.android.security.ku.klog.KLog;

/**
 * Performance and exception reports of the guard; written to the SDK log.
 */
public final class KGuardPerf {

    public enum RType {
        ALL, PERF, EXCEPTION
    }

    private KGuardPerf() {
    }

    public static void report(RType type, String message, long timeoutMs) {
        KLog.log("perf[" + type + "] " + message);
    }
}
