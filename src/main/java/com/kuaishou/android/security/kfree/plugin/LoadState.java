package com.kuaishou.android.security.kfree.plugin;

/**
 * Start time of the plugin load in progress (0 when none).
 */
public final class LoadState {
    public static volatile long startTime = 0L;

    private LoadState() {
    }
}
