package app.push.notify;

import androidx.core.app.NotificationManagerCompat;

import com.kuaishou.athena.KwaiApp;

/**
 * After podcasts were imported (and when the subscribe tab is shown) the unread counts are fetched
 * again, so new episodes of the imported podcasts show up; and whether the open-notification
 * prompt should be offered again.
 */
public final class ImportRefresher {

    private ImportRefresher() {
    }

    public static void refresh() {
        UnreadManager.Holder.instance.checkLogin();
    }

    /** True while the system keeps the app's notifications switched off. */
    public static boolean needResetNotificationPrompt() {
        return KwaiApp.theApp != null && !NotificationManagerCompat.from(KwaiApp.theApp).areNotificationsEnabled();
    }
}
