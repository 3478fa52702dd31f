/*
 * Cancels a download's system notification, using the task id as the notification id.
 */
package app.download.manager;

import android.app.NotificationManager;
import android.content.Context;

import com.velbeno.download.DownloadTask;

public final class NotificationCanceller {
  public static void onTaskEvent(DownloadCallback callback, DownloadTask task) {}

  /**
   * Does nothing when the notification service is unavailable.
   */
  public static void cancelNotification(DownloadCallback callback, int taskId) {
    NotificationManager notificationManager =
        (NotificationManager) DownloadContext.sContext.getSystemService(Context.NOTIFICATION_SERVICE);
    if (notificationManager != null) {
      notificationManager.cancel(taskId);
    }
  }
}
