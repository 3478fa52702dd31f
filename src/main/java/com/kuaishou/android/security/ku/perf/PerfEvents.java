package com.kuaishou.android.security.ku.perf;

/**
 * Step ids of the security SDK's load tracking (KSecurityTrack.sLog).
 */
public final class PerfEvents {
    public static final int LOAD_PLUGIN_START = 20;

    private PerfEvents() {
    }
}
