/*
 * Promotes the playback service to the foreground with each notification the receiver builds. It
 * uses the receiver's notificationId, so repeated calls update the same notification.
 */
package app.playback.notification;

import android.app.Notification;

import androidx.annotation.NonNull;

import app.util2.BuglyHelper;

public class ForegroundNotificationCallback implements PlayerNotificationReceiver.NotificationCallback {
    private final PlayerNotificationReceiver playerNotificationReceiver;

    public ForegroundNotificationCallback(PlayerNotificationReceiver playerNotificationReceiver) {
        this.playerNotificationReceiver = playerNotificationReceiver;
    }

    @Override
    public void onNotificationBuilt(@NonNull Notification notification) {
        // A missing service is reported as a caught NullPointerException instead of crashing, and
        // in that case startForeground is skipped, so the notification is not posted here.
        if (playerNotificationReceiver.service == null) {
            BuglyHelper.postCatchedException(new NullPointerException("playbackService is null"));
        }

        if (playerNotificationReceiver.service != null) {
            playerNotificationReceiver.service.startForeground(playerNotificationReceiver.notificationId, notification);
        }
    }
}
