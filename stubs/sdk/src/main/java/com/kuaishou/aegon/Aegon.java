// Stand-in for Kuaishou's Aegon network stack (com.kuaishou.aegon.Aegon), a native library that no
// registry serves. The app's requests go through OkHttp; this keeps the settings it was given and
// starts nothing.
package com.kuaishou.aegon;

import android.content.Context;

public final class Aegon {
    private static String sConfig;
    private static String sStoragePath;
    private static boolean sDebug;

    private Aegon() {
    }

    public static synchronized void initialize(Context context, String jsonConfig, String storagePath, Runnable onLoaded) {
        sConfig = jsonConfig;
        sStoragePath = storagePath;
        if (onLoaded != null) {
            onLoaded.run();
        }
    }

    public static synchronized void setDebug(boolean debug) {
        sDebug = debug;
    }
}
