/*
 * Builds the RemoteViews layout for a download notification from a task's state and hands it to
 * NotificationHelper to show. onStart builds a compact layout with the file name and a size line.
 * onFinish builds a fuller layout in which the icon, status texts, colour and action image each
 * pick one of two resources depending on whether the task is paused or failed. It also fills in a
 * progress bar and click intents for action and cancel. onProgress and onCancel pass the work to
 * NotificationCanceller.
 */
package app.download.manager;

import android.content.Context;
import android.widget.RemoteViews;

import androidx.annotation.DrawableRes;

import com.velbeno.download.DownloadTask;
import com.velbeno.drabelia.download.R;

/**
 *
 * @brief 根据下载任务的状态构建 Notification 视图。
 **/
public class DownloadNotifier implements DownloadCallback {

  @DrawableRes
  public int notifyId;

  public DownloadNotifier(int notifyId) {
    this.notifyId = notifyId;
  }

  @Override
  public void onProgress(DownloadTask task) {
    NotificationCanceller.onTaskEvent(this, task);
  }

  @Override
  public void onStart(DownloadTask task) {
    Context context = DownloadContext.getContext();

    RemoteViews remoteView = new RemoteViews(
            context.getPackageName(), R.layout.xVg);
    remoteView.setTextViewText(R.id.qDg, task.getFilename());
    // APK files show the bytes downloaded so far, while other files show the total size, each in
    // its own string resource.
    remoteView.setTextViewText(R.id.nDg,
            NotificationHelper.isApkFile(task.getFilename()) ?
                    context.getString(R.string.Z_g, NotificationHelper.formatSize(
                            task.getSmallFileSoFarBytes())) :
                    context.getString(R.string.__g, NotificationHelper.formatSize(
                            task.getSmallFileTotalBytes())));
    // Tapping this view sends the task's cancel intent.
    remoteView.setOnClickPendingIntent(R.id.jDg, NotificationHelper.createCancelIntent(task));

    NotificationHelper.showCompleted(task, remoteView, notifyId);
  }

  @Override
  public void onCancel(int taskId) {
    NotificationCanceller.cancelNotification(this, taskId);
  }

  @Override
  public void onFinish(DownloadTask task, boolean isRealPaused) {
    Context context = DownloadContext.getContext();

    RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.yVg);
    remoteView.setImageViewResource(R.id.pDg, NotificationHelper.isPausedOrError(task) ?
            R.drawable.stg :
            R.drawable.ttg);
    remoteView.setTextViewText(R.id.sDg,
            NotificationHelper.isPausedOrError(task) ? context.getString(R.string.aah) :
                    context.getString(R.string.cah));
    remoteView.setTextViewText(R.id.qDg, task.getFilename());

    remoteView.setTextViewText(R.id.rDg,
            NotificationHelper.formatSize(task.getSmallFileSoFarBytes()) + "/" +
                    NotificationHelper.formatSize(task.getSmallFileTotalBytes()));

    remoteView.setTextViewText(R.id.mDg,
            NotificationHelper.isPausedOrError(task) ? context.getString(R.string.bah) :
                    context.getString(R.string.aah));
    remoteView.setTextColor(R.id.mDg, NotificationHelper.isPausedOrError(task) ?
            context.getResources().getColor(R.color.emg) :
            context.getResources().getColor(R.color.fmg));

    remoteView.setImageViewResource(R.id.lDg, NotificationHelper.isPausedOrError(task) ?
            R.drawable.bsg :
            R.drawable.asg);

    // Percent done as an integer; for example, 512 of 2048 bytes gives 512 × 100 / 2048 = 25.
    remoteView.setProgressBar(R.id.dsg, 100,
            (int) (task.getSmallFileSoFarBytes() * 100.0f / task.getSmallFileTotalBytes()), false);
    remoteView.setOnClickPendingIntent(R.id.kDg, NotificationHelper.createActionIntent(task));
    remoteView.setOnClickPendingIntent(R.id.jDg, NotificationHelper.createCancelIntent(task));

    NotificationHelper.showProgress(task, remoteView, notifyId, isRealPaused);
  }
}
