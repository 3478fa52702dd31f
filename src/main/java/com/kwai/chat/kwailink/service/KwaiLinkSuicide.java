package com.kwai.chat.kwailink.service;

import android.os.SystemClock;

import com.kwai.chat.kwailink.debug.KwaiLinkLog;
import com.kwai.chat.kwailink.utils.CrashCountUtils;

/**
 * Counts fatal errors of the link service (such as running out of memory for the receive buffer).
 * After too many within a short time the service stops itself, so a fresh one is started on the next
 * bind; each such stop is counted per day.
 */
public final class KwaiLinkSuicide {

    private static final String TAG = "KwaiLinkSuicide";
    private static final int MAX_ERROR_COUNT = 3;
    private static final long WINDOW_MS = 60 * 1000L;

    private static int sErrorCount;
    private static long sWindowStart;

    private KwaiLinkSuicide() {
    }

    public static synchronized void addErrorCount() {
        long now = SystemClock.elapsedRealtime();
        if (now - sWindowStart > WINDOW_MS) {
            sWindowStart = now;
            sErrorCount = 0;
        }
        sErrorCount++;
        KwaiLinkLog.w(TAG, "error count " + sErrorCount);
        if (sErrorCount >= MAX_ERROR_COUNT) {
            sErrorCount = 0;
            CrashCountUtils.addCrashCount();
            KwaiLinkService.stopRunningService();
        }
    }
}
