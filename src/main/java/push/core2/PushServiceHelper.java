/*
 * Static forwarders for service lifecycle events to a PushService; each body is empty, so none of
 * them calls into the service.
 */
package push.core2;

import android.content.Intent;

public final class PushServiceHelper {

    public static void onServiceStartCommand(PushService pushService, Intent intent) {
    }

    public static void onServiceCreate(PushService pushService) {
    }

    public static void onServiceDestroy(PushService pushService) {
    }

    public static void onServiceUnbind(PushService pushService, Intent intent) {
    }

}
