package app.main.core.business.message;

import androidx.core.app.NotificationManagerCompat;

import com.kuaishou.athena.KwaiApp;

/**
 * Whether the message centre shows its "turn on notifications" bar: while the app's notifications are off and the
 * user has not closed the bar in this run of the app.
 */
public final class NotifyHelper {

    private static volatile boolean openNotificationClosed;

    private NotifyHelper() {
    }

    public static boolean shouldShowOpenNotification() {
        return !openNotificationClosed && !NotificationManagerCompat.from(KwaiApp.theApp).areNotificationsEnabled();
    }

    public static void setOpenNotificationClosed() {
        openNotificationClosed = true;
    }
}
