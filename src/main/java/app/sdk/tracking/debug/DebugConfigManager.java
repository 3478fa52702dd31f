package app.sdk.tracking.debug;

import app.net.params.HostDurationParams;

/**
 * The debug logger config a developer sets by scanning a debug link (null when none is set).
 */
public final class DebugConfigManager {
    private static final DebugConfigManager INSTANCE = new DebugConfigManager();

    private volatile HostDurationParams config;

    private DebugConfigManager() {
    }

    public static DebugConfigManager getInstance() {
        return INSTANCE;
    }

    public void setConfig(HostDurationParams config) {
        this.config = config;
    }

    public HostDurationParams getConfig() {
        return config;
    }
}
