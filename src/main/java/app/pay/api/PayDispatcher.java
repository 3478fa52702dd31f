/*
 * Static helper that reports a not-found failure to a web payment callback. The bridge, activity
 * and account arguments are never read, and a null callback makes the call do nothing.
 */
package app.pay.api;

import android.app.Activity;

import app.pay.callback.WebPayCallback;
import app.pay.status.PayErrorCode;

public final class PayDispatcher {

    /**
     * Default behaviour of {@link PayBridge#queryPayStatus}: fails with {@link PayErrorCode#NOT_FOUND}.
     */
    public static void reportNotFound(PayBridge bridge
            , Activity activity
            , String accountNo
            , WebPayCallback callback) {
        if (callback != null) {
            callback.onFailed(PayErrorCode.NOT_FOUND);
        }
    }
    
}
