package com.kuaishou.android.security.matrix;

import androidx.annotation.Nullable;

/**
 * Holds the security SDK's init parameters and the current guard session, for the SDK's plugins and readers.
 */
public class Matrix2 {

    /** The one instance; both spellings are used by callers. */
    public static final class Holder {
        public static final Matrix2 INSTANCE = new Matrix2();
        public static final Matrix2 instance = INSTANCE;

        private Holder() {
        }
    }

    @Nullable
    private volatile MatrixConfig config;
    private final SessionInfo sessionInfo = new SessionInfo();

    /** Set once when the security SDK is initialized. */
    public void init(MatrixConfig config) {
        this.config = config;
        MatrixCore.getInstance().init(config);
    }

    @Nullable
    public MatrixConfig getConfig() {
        return config;
    }

    @Nullable
    public MatrixConfig getInitParams() {
        return config;
    }

    @Nullable
    public MatrixConfig getParams() {
        return config;
    }

    public SessionInfo getSessionInfo() {
        return sessionInfo;
    }
}
