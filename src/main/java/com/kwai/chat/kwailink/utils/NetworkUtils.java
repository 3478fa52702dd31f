package com.kwai.chat.kwailink.utils;

import android.os.SystemClock;
import android.text.TextUtils;

import java.io.IOException;
import java.net.InetAddress;

/**
 * Network checks of the link.
 */
public final class NetworkUtils {

    private static final int PING_TIMEOUT_MS = 3000;

    private NetworkUtils() {
    }

    /** Milliseconds until the host answered, or -1 when it did not (or has no address). */
    public static int ping(String host) {
        if (TextUtils.isEmpty(host)) {
            return -1;
        }
        long start = SystemClock.elapsedRealtime();
        try {
            if (InetAddress.getByName(host).isReachable(PING_TIMEOUT_MS)) {
                return (int) (SystemClock.elapsedRealtime() - start);
            }
        } catch (IOException | SecurityException e) {
            return -1;
        }
        return -1;
    }
}
