package app.sdk.pay.gateway.util;

import android.app.Activity;
import android.webkit.SslErrorHandler;

/**
 * What a pay page does on an SSL error: the connection is refused (never proceeds on a bad certificate).
 */
public final class SslHelper {

    private SslHelper() {
    }

    public static void handleSslError(Activity activity, SslErrorHandler handler) {
        PayLogger.log("ssl error on pay page, cancelled");
        handler.cancel();
    }
}
