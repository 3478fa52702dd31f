// Stand-in for the OPPO (ColorOS/HeyTap) push SDK (not served by any registry), under the name the
// app's code uses for its controller. OPPO push is not on this host: isSupportPush is false.
package app.oppopush.sdk;

import android.content.Context;

import app.oppopush.sdk.callback.PushCallbackBase;

public class PushNotifyController {
    /** Answer code of a register that could not reach the push service. */
    public static final int CODE_SERVICE_UNAVAILABLE = -2;

    private static final PushNotifyController INSTANCE = new PushNotifyController();
    private boolean payloadNotifyEnabled;

    public static PushNotifyController getInstance() {
        return INSTANCE;
    }

    public static boolean isSupportPush(Context context) {
        return false;
    }

    public void register(Context context, String appKey, String appSecret, PushCallbackBase callback) {
        if (callback != null) {
            callback.onRegister(CODE_SERVICE_UNAVAILABLE, null);
        }
    }

    public void enablePayloadNotify() {
        payloadNotifyEnabled = true;
    }

    public void disablePayloadNotify() {
        payloadNotifyEnabled = false;
    }

    public boolean isPayloadNotifyEnabled() {
        return payloadNotifyEnabled;
    }
}
