package com.kwai.chat.sdk.logreport.config;

/**
 * Upload speed limits for log uploads, in bytes per second (0 for none).
 */
public enum UploadSpeedLimit {
    LIMIT_NONE(0),
    LIMIT_SLOW_S(50 * 1024),
    LIMIT_NORMAL_S(200 * 1024),
    LIMIT_FAST_S(1024 * 1024);

    private final int bytesPerSecond;

    UploadSpeedLimit(int bytesPerSecond) {
        this.bytesPerSecond = bytesPerSecond;
    }

    public int getBytesPerSecond() {
        return bytesPerSecond;
    }
}
