package com.kuaishou.android.security.matrix;

import android.content.Context;

/**
 * Init parameters of the security SDK: the app context and where its reports go.
 */
public class MatrixConfig {

    /** Receives the SDK's keyed reports. */
    public interface LogCallback {
        void report(String key, String message);
    }

    private final Context context;
    private final LogCallback logCallback;

    public MatrixConfig(Context context, LogCallback logCallback) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.logCallback = logCallback;
    }

    public Context context() {
        return context;
    }

    public LogCallback logCallback() {
        return logCallback;
    }
}
