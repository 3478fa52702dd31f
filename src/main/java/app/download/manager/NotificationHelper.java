/*
 * Builds download notifications and PendingIntents, and posts notifications through a main-looper
 * handler that throttles updates per task. The task id serves as notification id, message what and
 * PendingIntent request code, so each task has one notification and its own intents. Progress
 * posts that arrive within 110 ms of the previous post for that task are delayed, while forced and
 * completed posts go out at once. DownloadContext.sContext must be set by DownloadManager.init
 * before any method here runs.
 */
package app.download.manager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;
import android.widget.RemoteViews;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.velbeno.download.DownloadReceiver;
import com.velbeno.download.DownloadTask;
import com.velbeno.drabelia.download.R;

import app.helper.StringUtils2;

import java.io.File;
import java.util.List;
import java.util.Locale;

public class NotificationHelper {
  public static final String CHANNEL_ID = "notify_channel_download";
  /**
   * Created at class load and bound to the main looper, so all posting happens on the main thread.
   */
  public static final Handler HANDLER = new ProgressHandler();

  /**
   * On Android O and later a channel is required, so a low-importance channel is created on each
   * call; creating an existing channel again is allowed. Earlier versions get a builder with no
   * channel.
   */
  public static NotificationCompat.Builder createBuilder(RemoteViews remoteViews, @DrawableRes int icon) {
    Context context = DownloadContext.sContext;
    NotificationCompat.Builder builder;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel channel =
          new NotificationChannel(
              CHANNEL_ID,
              context.getString(R.string.app_name),
              NotificationManager.IMPORTANCE_LOW);
      NotificationManager nm =
          (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
      if (nm != null) {
        nm.createNotificationChannel(channel);
      }
      builder = new NotificationCompat.Builder(context, CHANNEL_ID);
    } else {
      builder = new NotificationCompat.Builder(context, (String) null);
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
    }
    builder
        .setContent(remoteViews)
        .setWhen(System.currentTimeMillis())
        .setOngoing(false)
        .setSmallIcon(icon);
    return builder;
  }

  public static boolean isApkFile(String fileName) {
    return fileName.endsWith(".apk");
  }

  public static boolean isPausedOrError(DownloadTask task) {
    return task.isPaused() || task.isError();
  }

  public static Uri getUriForFile(File file) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      String authority =
          DownloadContext.sContext.getPackageName() + ".fileprovider";
      return FileProvider.getUriForFile(DownloadContext.sContext, authority, file);
    }
    return Uri.fromFile(file);
  }

  // format sizeBytes to MB
  public static String formatSize(long sizeBytes) {
    // For example, 1572864 bytes gives 1.50MB; Locale.US keeps the decimal point as '.'.
    return String.format(Locale.US, "%.2fMB", sizeBytes / 1024f / 1024f);
  }

  /**
   * Using the task id as the request code keeps one cancel PendingIntent per task, and
   * FLAG_UPDATE_CURRENT refreshes its extras.
   */
  public static PendingIntent createCancelIntent(DownloadTask task) {
    Intent intent = DownloadReceiver.cancelIntent(DownloadContext.sContext, task.getId());
    return PendingIntent.getBroadcast(
        DownloadContext.sContext, task.getId(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
  }

  /**
   * Grants read and write access on the content URI to each activity package that can view it, so
   * whichever app handles the tap can open the file.
   */
  public static PendingIntent createOpenIntent(DownloadTask task) {
    Intent intent = new Intent(Intent.ACTION_VIEW);

    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

    String apkPath = task.mBaseDownloadTask.getTargetFilePath();
    Uri photoUri = getUriForFile(new File(apkPath));
    intent.setDataAndType(photoUri, StringUtils2.getMimeType(task.mBaseDownloadTask.getFilename()));

    Context context = DownloadContext.sContext;
    PackageManager pm = context.getPackageManager();
    List<ResolveInfo> list = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
    for (ResolveInfo resolveInfo : list) {
      context.grantUriPermission(
          resolveInfo.activityInfo.packageName,
          photoUri,
          Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }
    return PendingIntent.getActivity(context, task.getId(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
  }

  /**
   * Paused or failed tasks get a resume action; a task in any other state gets pause.
   */
  public static PendingIntent createActionIntent(DownloadTask task) {
    Intent intent =
        isPausedOrError(task)
            ? DownloadReceiver.resumeIntent(DownloadContext.sContext, task.getId())
            : DownloadReceiver.pauseIntent(DownloadContext.sContext, task.getId());
    return PendingIntent.getBroadcast(
        DownloadContext.sContext, task.getId(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
  }

  /**
   * Drops this task's pending message so only the newest notification waits; arg1 carries force
   * and arg2 carries completed for the handler.
   */
  public static void showProgress(
      DownloadTask task, RemoteViews remoteViews, @DrawableRes int icon, boolean force) {
    NotificationCompat.Builder builder =
        createBuilder(remoteViews, icon)
            .setOngoing(true);
    boolean completed = task.isCompleted();
    HANDLER.removeMessages(task.getId());
    HANDLER.obtainMessage(task.getId(), force ? 1 : 0, completed ? 1 : 0, builder.build()).sendToTarget();
  }

  /**
   * Both flags are set, so the handler posts at once and cancels the old ongoing notification
   * before showing this auto-cancelling one that opens the file.
   */
  public static void showCompleted(DownloadTask task, RemoteViews remoteViews, @DrawableRes int icon) {
    NotificationCompat.Builder builder =
        createBuilder(remoteViews, icon)
            .setAutoCancel(true)
            .setContentIntent(createOpenIntent(task));
    HANDLER.removeMessages(task.getId());
    HANDLER.obtainMessage(task.getId(), 1, 1, builder.build()).sendToTarget();
  }

  /**
   * Runs only on the main looper, so the per-task last-post times in the SparseArray need no
   * locking.
   */
  private static class ProgressHandler extends Handler {
    public static final long DELAY_MS = 110;

    public final SparseArray<Long> mLastNotifyTime = new SparseArray<>();
    public ProgressHandler() {
      super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
      DownloadTask task = DownloadManager.getInstance().getTask(msg.what);

      boolean force = msg.arg1 == 1;
      long delta = 0;

      Long lastNotifyTime = mLastNotifyTime.get(msg.what);
      NotificationManager nm = (NotificationManager) DownloadContext.sContext.getSystemService(Context.NOTIFICATION_SERVICE);
      if (nm == null) {
        return;
      }
      // A missing or cancelled task has its notification removed along with any queued update.
      if (task != null && !task.isCanceled()) {
        // Example: a last post at 1000 ms and a message at 1050 ms give a delta of 50, which is
        // under 110, so a copy is resent after 1000 + 110 - 1050 = 60 ms. The copy is needed
        // because the looper recycles msg after this method returns.
        if (force || lastNotifyTime == null
            || (delta = System.currentTimeMillis() - lastNotifyTime) >= DELAY_MS) {
          if (msg.arg2 == 1) {
            nm.cancel(msg.what);
          }
          nm.notify(msg.what, (Notification) msg.obj);
          mLastNotifyTime.put(msg.what, System.currentTimeMillis());
        } else {
          sendMessageDelayed(Message.obtain(msg), (lastNotifyTime + DELAY_MS) - System.currentTimeMillis());
        }
      } else {
        removeMessages(msg.what);
        nm.cancel(msg.what);
      }
    }
  }
}
