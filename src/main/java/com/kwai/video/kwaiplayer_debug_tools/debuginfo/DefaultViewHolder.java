/*
 * Base holder whose methods do nothing, giving the debug view one type for both its live and VOD
 * holders; subclasses override only what they display.
 */
package com.kwai.video.kwaiplayer_debug_tools.debuginfo;

import shared.player.debug.info.model.PlayerDebugInfo;

public class DefaultViewHolder {
    public static final int DEFAULT_REPORT_INTERVAL_MS = 300;

    public void reset() {
    }


    /**
     * 更新报告频率(ms)
     *
     * @param reportIntervalMs 更新频率(ms)
     */
    public void setReportIntervalMs(long reportIntervalMs) {

    }

    public void render(PlayerDebugInfo kwaiPlayerDebugInfo) {

    }

    public void setShow(boolean show) {

    }

    public void setExtraAppInfo(String extraAppInfo) {

    }

    public void setAppPlayRetryInfo(String appPlayRetryInfo) {

    }

    public void setAestheticsFeatureInfo(String aestheticsInfo) {

    }

    public void setClientBasicFeatureInfo(String clientBasicFeatureInfo) {

    }

    public void updateStatusToDebugInfoView(int status) {

    }

    /**
     * Because this returns false, the debug view calls setShow(true) on every switch while display
     * is turned on.
     */
    public boolean isShownDebugInfo() {
        return false;
    }
}
