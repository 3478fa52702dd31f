// Stand-in for the Xiaomi MiPush SDK (not served by any registry). MiPush is not on this host:
// registration never answers and no messages arrive.
package com.xiaomi.mipush.sdk;

import android.app.NotificationManager;
import android.content.Context;

public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";

    /** The MiPush service is missing: nothing is registered and no token will come. */
    public static void registerPush(Context context, String appId, String appKey) {
        if (Logger.sUserLogger != null) {
            Logger.sUserLogger.log("registerPush: MiPush service not available");
        }
    }

    /** Cancels the app's notifications. */
    public static void clearNotification(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            nm.cancelAll();
        }
    }
}
