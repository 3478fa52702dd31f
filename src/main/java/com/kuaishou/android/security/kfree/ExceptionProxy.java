package com.kuaishou.android.security.kfree;

import com.kuaishou.android.security.alarmdrm.DrmUtils;

/**
 * Hands DRM guard records from the native layer on to the DRM report.
 */
public final class ExceptionProxy {

    private ExceptionProxy() {
    }

    /** Reports one DRM guard record. */
    public static void drud(String info) {
        DrmUtils.reportDgInfo(info);
    }
}
