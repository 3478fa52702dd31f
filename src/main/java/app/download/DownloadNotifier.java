/*
 * Builds download notifications from RemoteViews and posts them through a main-thread Handler,
 * with the task id as the message code. onStart posts a dismissable notification whose tap opens
 * the install intent for the file, and it clears the task's throttle time. onFinish posts an
 * ongoing notification with a progress bar, at most once per second per task. Every post first
 * removes pending messages for the same id, and NotificationHandler spaces actual notify calls at
 * least 110 ms apart per id. onCancel drops pending messages before cancelling, so a queued update
 * cannot bring the notification back.
 */
package app.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;
import android.util.SparseLongArray;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.velbeno.download.DownloadTask;

import app.download.manager.DownloadCallback;
import app.download.manager.NotificationHelper;
import app.kayak.common.NotificationChannels;
import app.util2.FileUtil;
import app.util2.ShortcutHelper;

import java.util.Locale;

public class DownloadNotifier implements DownloadCallback {

    public static final Handler handler = new NotificationHandler();
    /**
     * Time of the last onFinish post for each task id. A missing id reads as 0, so the first call
     * after onStart always posts.
     */
    public SparseLongArray lastUpdateTimes = new SparseLongArray();

    public static void postNotification(int notificationId, Notification n) {
        sendNotification(notificationId, n);
    }

    public static void sendNotification(int notificationId, Notification n) {
        NotificationManager nm = (NotificationManager) KwaiApp.theApp.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(notificationId, n);
    }

    public static PendingIntent createResumeIntent(DownloadTask task) {
        return NotificationHelper.createActionIntent(task);
    }

    public static PendingIntent createOpenFileIntent(DownloadTask task) {
        Intent intent = ShortcutHelper.createInstallApkIntent(KwaiApp.theApp, task.getPath());
        // No intent until the file is there (createInstallApkIntent answers null for a missing file).
        return intent == null ? null : PendingIntent.getActivity(KwaiApp.theApp, task.getId(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static PendingIntent createCancelIntent(DownloadTask task) {
        return NotificationHelper.createCancelIntent(task);
    }

    public static boolean isPausedOrError(DownloadTask task) {
        return task.isPaused() || task.isError();
    }

    /**
     * Divides by 1024 twice and prints two decimals with an English locale, so the separator is a
     * dot; 1572864 bytes gives 1.50MB.
     */
    public static String formatMegabytes(long bytes) {
        float mbs = bytes / 1024F / 1024F;
        return String.format(Locale.ENGLISH, "%.2fMB", mbs);
    }

    /**
     * Uses an explicit launcher component. The task id as request code keeps one PendingIntent per
     * task, and FLAG_UPDATE_CURRENT refreshes it on each post.
     */
    private PendingIntent createLaunchIntent(DownloadTask task) {
        Intent launch = new Intent(Intent.ACTION_MAIN);
        launch.addCategory(Intent.CATEGORY_LAUNCHER);
        ComponentName cn = new ComponentName("com.zhongnice.kayak", "com.kuaishou.athena.SplashActivity");
        launch.setComponent(cn);
        return PendingIntent.getActivity(KwaiApp.theApp, task.getId(), launch, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void onCancel(int downloadNotificationId) {
        handler.removeMessages(downloadNotificationId);
        NotificationManager nm = (NotificationManager) KwaiApp.theApp.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(downloadNotificationId);
    }

    @Override
    public void onProgress(DownloadTask task) {
    }

    @Override
    public void onStart(DownloadTask task) {
        RemoteViews view = new RemoteViews(KwaiApp.theApp.getPackageName(), R.layout.JYg);
        view.setTextViewText(R.id.qDg, task.getFilename());
        // For APK files the text shows the downloaded byte count; otherwise it shows the total
        // size, each formatted by formatMegabytes into a string resource.
        if (FileUtil.isApk(task.getFilename())) {
            view.setTextViewText(R.id.nDg, KwaiApp.theApp.getResources().getString(R.string.Z_g,
                    formatMegabytes(task.getSmallFileSoFarBytes())));
        } else {
            view.setTextViewText(R.id.nDg, KwaiApp.theApp.getResources().getString(R.string.__g,
                    formatMegabytes(task.getSmallFileTotalBytes())));
        }

        NotificationCompat.Builder builder = NotificationChannels.createDownloadNotification();
        builder.setContent(view)
                .setOnlyAlertOnce(true)
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setOngoing(false)
                .setAutoCancel(true)
                .setContentIntent(createOpenFileIntent(task))
                .setSmallIcon(R.drawable.Yog);

        // Removing queued messages for this id first leaves only the newest notification waiting
        // to be posted.
        handler.removeMessages(task.getId());
        handler.obtainMessage(task.getId(), builder.build()).sendToTarget();
        // Clearing the throttle time lets the next onFinish post immediately.
        lastUpdateTimes.delete(task.getId());
    }

    @Override
    public void onFinish(DownloadTask task, boolean last) {
        long lastUpdateTime = lastUpdateTimes.get(task.getId());
        // Example: with posts at 10,000 ms and 10,400 ms, the second returns here because only 400
        // ms have passed.
        if (System.currentTimeMillis() - lastUpdateTime < 1000) {
            return;
        }
        lastUpdateTimes.put(task.getId(), System.currentTimeMillis());

        RemoteViews view = new RemoteViews(KwaiApp.theApp.getPackageName(), R.layout.KYg);

        view.setImageViewResource(R.id.pDg, R.drawable.wtg);

        view.setTextViewText(R.id.sDg, isPausedOrError(task)
                ? KwaiApp.theApp.getResources().getString(R.string.aah)
                : KwaiApp.theApp.getResources().getString(R.string.cah));

        view.setTextViewText(R.id.qDg, task.getFilename());

        view.setTextViewText(R.id.rDg, formatMegabytes(task.getSmallFileSoFarBytes()) + "/" + formatMegabytes(task.getSmallFileTotalBytes()));

        // Percentage computed in floats: 512 of 2048 bytes gives 25.
        view.setProgressBar(R.id.dsg, 100, (int) ((((float) task.getSmallFileSoFarBytes()) * 100) / task.getSmallFileTotalBytes()), false);

        NotificationCompat.Builder builder = NotificationChannels.createDownloadNotification();
        builder.setContent(view)
                .setOnlyAlertOnce(true)
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setOngoing(true)
                .setSmallIcon(R.drawable.Yog)
                .setContentIntent(createLaunchIntent(task));
        handler.removeMessages(task.getId());
        handler.obtainMessage(task.getId(), builder.build()).sendToTarget();
    }

    private static class NotificationHandler extends Handler {
        public static final long MIN_INTERVAL_MS = 110L;
        public final SparseArray<Long> lastSentTimes = new SparseArray<>();

        NotificationHandler() {
            // Bound to the main looper, so notify always runs on the main thread, whichever thread
            // sent the message.
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            // msg.what is the notification id, so throttling is per notification.
            Long lastSentTime = lastSentTimes.get(msg.what);
            // Example: last sent at 1,000 ms and now 1,050 ms, so a copy is sent again after 60
            // ms. A copy is used because the looper recycles msg once this method returns.
            if (lastSentTime != null && System.currentTimeMillis() - lastSentTime < MIN_INTERVAL_MS) {
                // 距上次发送不足MIN_INTERVAL_MS时，延后到间隔满足再发送
                sendMessageDelayed(Message.obtain(msg), lastSentTime + MIN_INTERVAL_MS - System.currentTimeMillis());
            } else {
                sendNotification(msg.what, (Notification) msg.obj);
                lastSentTimes.put(msg.what, System.currentTimeMillis());
            }
        }
    }
}
