package com.kuaishou.android.security.matrix;

import androidx.annotation.Nullable;

/**
 * Core of the security SDK: keeps the config the plugin manager reports through.
 */
public class MatrixCore {

    private static final MatrixCore INSTANCE = new MatrixCore();

    @Nullable
    private volatile MatrixConfig config;

    public static MatrixCore getInstance() {
        return INSTANCE;
    }

    void init(MatrixConfig config) {
        this.config = config;
    }

    @Nullable
    public MatrixConfig getConfig() {
        return config;
    }
}
