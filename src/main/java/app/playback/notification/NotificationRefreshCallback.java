package app.playback.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Shows a rebuilt notification in place of the current one (same id), without promoting the
 * service again.
 */
public class NotificationRefreshCallback implements PlayerNotificationReceiver.NotificationCallback {
    private final PlayerNotificationReceiver playerNotificationReceiver;

    public NotificationRefreshCallback(PlayerNotificationReceiver playerNotificationReceiver) {
        this.playerNotificationReceiver = playerNotificationReceiver;
    }

    @Override
    public void onNotificationBuilt(@NonNull Notification notification) {
        if (playerNotificationReceiver.service == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) playerNotificationReceiver.service
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(playerNotificationReceiver.notificationId, notification);
        }
    }
}
