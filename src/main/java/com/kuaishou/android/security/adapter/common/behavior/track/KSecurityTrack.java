package com.kuaishou.android.security.adapter.common.behavior.track;

import com.kuaishou.android.security.ku.klog.KLog;

/**
 * Records the steps of the security SDK's start (plugin load and so on) in the SDK log.
 */
public final class KSecurityTrack {

    private KSecurityTrack() {
    }

    public static void sLog(int step) {
        KLog.debug("track step " + step);
    }
}
