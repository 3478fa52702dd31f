package com.kwai.video.ksvodplayerkit;

import android.content.Context;

/**
 * Start of the player kit: keeps the application context its players and downloads use.
 */
public final class KSVodPlayerInitConfig {
    private static Context sContext;

    private KSVodPlayerInitConfig() {
    }

    public static synchronized void init(Context context) {
        sContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public static synchronized Context getContext() {
        return sContext;
    }
}
