package app.sdk.pay.gateway.util;

import android.util.Log;

/**
 * Log of the pay gateway (tag "PayGateway").
 */
public final class PayLogger {
    public static final String TAG = "PayGateway";

    private PayLogger() {
    }

    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
