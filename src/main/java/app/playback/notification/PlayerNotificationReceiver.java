/*
 * Builds the background-audio media notification and handles the broadcasts its buttons send. The
 * constructor makes one broadcast PendingIntent per action. Each is scoped to the app package and
 * shares the request code notificationId. buildNotification fills the big and small RemoteViews
 * from the static bitmaps and the AudioPlayManager state, then hands the Notification to a
 * callback rather than posting it. The buttons only work after registerReceiver has run on a live
 * service. onReceive then reports the click and calls the player, and for stop it also stops the
 * service. onDestroy unregisters, clears the service and recycles the shared bitmaps.
 */
package app.playback.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.business.audio.background.BackgroundPlayService;
import com.kuaishou.athena.business.play.PlayerActivity;
import com.kuaishou.athena.init.module.ImageManagerInitModule;

import app.audio.player.AudioPlayManager;
import app.image.ImageDownloader;
import app.kayak.common.NotificationChannels;
import app.log2.SpaceShipLog;
import app.log3.FileLog;
import app.log3.TaskEvent;
import app.emotion.thread.Schedulers;
import app.ui.widget.DensityUtils;

import io.reactivex.Observable;

/**
 * 前台通知栏服务和快捷按钮点击事件
 */
public class PlayerNotificationReceiver extends BroadcastReceiver {
    /**
     * Log tag for the SpaceShipLog messages that onReceive writes.
     */
    public static final String TAG = "PlayBackDebug";

    /**
     * Each action needs its PendingIntent in the constructor, an entry in registerReceiver's
     * filter and a case in onReceive. Without all three, a button either sends nothing or its
     * broadcast is never received.
     */
    public static final String ACTION_TOGGLE = "com.zhongnice.kayak.toggle";
    public static final String ACTION_STOP = "com.zhongnice.kayak.stop";
    public static final String ACTION_RESUME = "com.zhongnice.kayak.resume";
    public static final String ACTION_FAST_FORWARD = "com.zhongnice.kayak.fast_forward";
    public static final String ACTION_REWIND = "com.zhongnice.kayak.rewind";
    public static final String ACTION_NEXT = "com.zhongnice.kayak.next";


    /**
     * Host service, used as the Context for PendingIntents, receiver registration and activity
     * launches. onDestroy sets it to null, which is why openPlayer, the stop case and the view
     * builders check it first.
     */
    public BackgroundPlayService service;

    /**
     * These bitmaps are static, so every receiver instance shares them, subclasses included.
     * buildNotification reads icon, thumbnail and bigArtwork. artwork is only released in
     * onDestroy.
     */
    public static volatile Bitmap icon;
    public static volatile Bitmap bigArtwork;
    public static volatile Bitmap artwork;
    public static volatile Bitmap thumbnail;

    /**
     * Used both as the id passed to cancel and as the request code of every PendingIntent. The
     * intents stay distinct because their actions differ.
     */
    public int notificationId = 100;

    public PendingIntent togglePendingIntent;
    public PendingIntent stopPendingIntent;
    public PendingIntent resumePendingIntent;
    public PendingIntent fastForwardPendingIntent;
    public PendingIntent rewindPendingIntent;
    public PendingIntent nextPendingIntent;

    /**
     * The service is used as a Context right away, so it must be non-null when the receiver is
     * built.
     */
    public PlayerNotificationReceiver(BackgroundPlayService service) {
        this.service = service;
        // Create pending intents
        Context context = service;
        // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with the same action and request
        // code. A notification still holding one from an older receiver instance then has a dead
        // button. setPackage keeps the broadcast inside the app.
        togglePendingIntent = PendingIntent.getBroadcast(context, notificationId,
                new Intent(ACTION_TOGGLE).setPackage("com.zhongnice.kayak"),
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        stopPendingIntent = PendingIntent.getBroadcast(context, notificationId,
                new Intent(ACTION_STOP).setPackage("com.zhongnice.kayak"), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        resumePendingIntent = PendingIntent.getBroadcast(context, notificationId,
                new Intent(ACTION_RESUME).setPackage("com.zhongnice.kayak"),
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        fastForwardPendingIntent = PendingIntent.getBroadcast(context, notificationId,
                new Intent(ACTION_FAST_FORWARD).setPackage("com.zhongnice.kayak"),
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        rewindPendingIntent = PendingIntent.getBroadcast(context, notificationId,
                new Intent(ACTION_REWIND).setPackage("com.zhongnice.kayak"),
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        nextPendingIntent = PendingIntent.getBroadcast(context, notificationId,
                new Intent(ACTION_NEXT).setPackage("com.zhongnice.kayak"),
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Frees only bigArtwork and thumbnail; icon and artwork stay. The fields are nulled, so the
     * next build falls back to ic_notification for those images.
     */
    public static void recycleArtwork() {
        if (bigArtwork != null && !bigArtwork.isRecycled()) {
            bigArtwork.recycle();
            bigArtwork = null;
        }
        if (thumbnail != null && !thumbnail.isRecycled()) {
            thumbnail.recycle();
            thumbnail = null;
        }
    }

    /**
     * Thin entry point; the bitmap goes through processArtwork exactly like a downloaded one.
     */
    public static void loadArtwork(Bitmap bitmap, ArtworkCallback callback) {

        processArtwork(bitmap, callback);
    }

    /**
     * 打开播放器
     */
    public void openPlayer() {
        // After onDestroy a tap on the notification body does nothing.
        if (service == null) {
            return;
        }
        Intent nowPlayingIntent = new Intent(service, PlayerActivity.class);
        // Starting an activity from a service context requires FLAG_ACTIVITY_NEW_TASK.
        nowPlayingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        service.startActivity(nowPlayingIntent);
    }


    /**
     * 刷新通知栏
     */

    public void refreshNotification() {
        // Rebuilds from the current shared bitmaps and player state, so call it after any change
        // that the views should show, such as play or pause.
        buildNotification(new NotificationRefreshCallback(this));
    }

    public void cancelNotification() {
        // Uses the application context rather than service, so cancelling still works after
        // onDestroy. Any exception from cancel is swallowed.
        NotificationManager notificationManager =
                (NotificationManager) KwaiApp.theApp.getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            notificationManager.cancel(notificationId);
        } catch (Exception e) {
            //不管
        }
    }


    /**
     * 创建扩展通知栏
     */
    public RemoteViews createBigView(@Nullable Bitmap icon, Bitmap thumbnail, Bitmap bigSizeImage) {
        // When service is null, it falls back to the fixed package name, so the views can still be
        // built after onDestroy.
        String packageName = service != null ? service.getPackageName() : "com.zhongnice.kayak";
        RemoteViews bigView = new RemoteViews(packageName, R.layout.notification_player_big);

        bigView.setOnClickPendingIntent(R.id.play_pause, togglePendingIntent);

        // The view gets a copy, so recycling the shared bitmap later does not touch the one held
        // by RemoteViews. A recycled bitmap cannot be copied, hence the isRecycled check.
        if (thumbnail != null && !thumbnail.isRecycled()) {
            bigView.setImageViewBitmap(R.id.thumb, thumbnail.copy(Bitmap.Config.ARGB_8888, false));
        } else {
            bigView.setImageViewResource(R.id.thumb, R.drawable.ic_notification);
        }

        if (icon != null && !icon.isRecycled()) {
            bigView.setImageViewBitmap(R.id.icon, icon.copy(Bitmap.Config.ARGB_8888, false));
        } else {
            bigView.setImageViewResource(R.id.icon, R.drawable.ic_notification);
        }

        // Without a current task, both text fields show a loading placeholder.
        if (AudioPlayManager.getInstance().currentTask != null) {
            bigView.setTextViewText(R.id.title, AudioPlayManager.getInstance().currentTask.playInfo.title);
            bigView.setTextViewText(R.id.author, AudioPlayManager.getInstance().currentTask.playInfo.podcaster);
        } else {
            bigView.setTextViewText(R.id.title, "正在加载...");
            bigView.setTextViewText(R.id.author, "正在加载...");
        }

        boolean isPlaying = AudioPlayManager.getInstance().isPlaying();
        FileLog.writeLog("getBigRemoteView isPlaying=" + isPlaying);
        // The icon reflects the state at build time: it shows play while paused and pause while
        // playing. It only updates when the notification is rebuilt.
        bigView.setImageViewResource(R.id.play_pause,
                !isPlaying ? R.drawable.ic_notification_play : R.drawable.ic_notification_pause);
        bigView.setViewVisibility(R.id.play_pause, View.VISIBLE);
        bigView.setOnClickPendingIntent(R.id.close, stopPendingIntent);
        bigView.setOnClickPendingIntent(R.id.fast_forward, fastForwardPendingIntent);
        bigView.setOnClickPendingIntent(R.id.rewind, rewindPendingIntent);
        bigView.setOnClickPendingIntent(R.id.next, nextPendingIntent);
        return bigView;
    }

    /**
     * 创建简单通知栏
     */
    public RemoteViews createSmallView(@Nullable Bitmap icon, Bitmap thumbnail, Bitmap bigSizeImage) {
        String packageName = service != null ? service.getPackageName() : "com.zhongnice.kayak";
        RemoteViews remoteView = new RemoteViews(packageName, R.layout.notification_player_small);
        // Without a current task, the layout is returned with no images, text or click handlers
        // set.
        if (AudioPlayManager.getInstance().currentTask != null) {
            remoteView.setOnClickPendingIntent(R.id.play_pause, togglePendingIntent);

            // The small thumb uses bigSizeImage, which buildNotification passes as bigArtwork. The
            // icon and thumbnail parameters are not used here.
            if (bigSizeImage != null && !bigSizeImage.isRecycled()) {
                remoteView.setImageViewBitmap(R.id.thumb, bigSizeImage.copy(Bitmap.Config.ARGB_8888, false));
            } else {
                remoteView.setImageViewResource(R.id.thumb, R.drawable.ic_notification);
            }
            remoteView.setTextViewText(R.id.title, AudioPlayManager.getInstance().currentTask.playInfo.title);

            boolean isPlaying = AudioPlayManager.getInstance().isPlaying();
            FileLog.writeLog("getSmallRemoteView isPlaying=" + isPlaying);
            remoteView.setImageViewResource(R.id.play_pause,
                    !isPlaying ? R.drawable.ic_notification_play_small : R.drawable.ic_notification_pause_small);
            remoteView.setViewVisibility(R.id.play_pause, View.VISIBLE);
            remoteView.setOnClickPendingIntent(R.id.close, stopPendingIntent);
            remoteView.setOnClickPendingIntent(R.id.small_rewind, rewindPendingIntent);
            remoteView.setOnClickPendingIntent(R.id.small_fast_forward, fastForwardPendingIntent);
            remoteView.setOnClickPendingIntent(R.id.small_next, nextPendingIntent);
        }
        return remoteView;
    }


    /**
     * Sends nothing when no task is current. The click_area values come from the cases in
     * onReceive.
     */
    public void reportControlClick(String area) {
        if (AudioPlayManager.getInstance().currentTask != null) {
            Bundle b = new Bundle();
            b.putString("item_id", AudioPlayManager.getInstance().currentTask.playInfo.itemId);
            b.putString("click_area", area);
            TaskEvent.sendTaskWithParams("NOTIFICATION_PLAY_CONTROL_CARD", b);
        }
    }


    /**
     * Unregistering must come before service is nulled, because unregisterReceiver calls through
     * service.
     */
    public void onDestroy() {
        unregisterReceiver();
        service = null;
        if (bigArtwork != null) {
            bigArtwork.recycle();
            bigArtwork = null;
        }

        if (icon != null) {
            icon.recycle();
            icon = null;
        }

        if (artwork != null) {
            artwork.recycle();
            artwork = null;
        }

        if (thumbnail != null) {
            thumbnail.recycle();
            thumbnail = null;
        }

    }

    /**
     * 点击通知按钮的接口
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // An intent without an action is ignored.
        String action = intent.getAction();
        if (action == null) {
            return;
        }

        SpaceShipLog.d(TAG, "Received intent with action " + action);

        // 播放、暂停等操作
        switch (action) {
            case ACTION_TOGGLE:
                // The area is chosen before toggling, so a tap while playing is reported as
                // "pause".
                reportControlClick(AudioPlayManager.getInstance().isPlaying() ? "pause" : "play");
                AudioPlayManager.getInstance().toggle();
                break;
            // 打开播放器
            case ACTION_RESUME:
                reportControlClick("body");
                openPlayer();
                break;
            case ACTION_STOP:
                reportControlClick("close");
                // Mute is cleared and playback paused before the service is asked to stop.
                AudioPlayManager.getInstance().setMute(false);
                AudioPlayManager.getInstance().pause();
                if (service != null) {
                    service.stopSelf();
                }
                break;
            // 快进30秒
            case ACTION_FAST_FORWARD:
                reportControlClick("time_forward");
                AudioPlayManager.getInstance().setPlayPosition(30000L);
                break;
            // 快退15秒
            case ACTION_REWIND:
                reportControlClick("time_backward");
                AudioPlayManager.getInstance().setBufferPosition(15000L);
                break;
            // 跳过当前条目
            case ACTION_NEXT:
                reportControlClick("item_skip_button");
                AudioPlayManager.getInstance().resume();
                break;
            default:
                SpaceShipLog.d(TAG, "Unknown intent ignored. Action=" + action);
        }
    }


    /**
     * 注册广播接收
     */
    public void registerReceiver() {
        // This filter holds all six base actions. The subclass replaces it with its own set.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_TOGGLE);
        intentFilter.addAction(ACTION_STOP);
        intentFilter.addAction(ACTION_RESUME);
        intentFilter.addAction(ACTION_FAST_FORWARD);
        intentFilter.addAction(ACTION_REWIND);
        intentFilter.addAction(ACTION_NEXT);
        try {
            service.registerReceiver(this, intentFilter);
        } catch (java.lang.AssertionError e) {
            e.printStackTrace();
        }
    }

    public void unregisterReceiver() {
        try {
            // Catching Throwable turns a second call, a call on an unregistered receiver or a null
            // service into a logged stack trace.
            service.unregisterReceiver(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void buildNotification(NotificationCallback callback) {
        // A tap on the body sends ACTION_RESUME, which opens the player, and dismissal sends
        // ACTION_STOP. With no sound and alert-once, repeated refreshes stay silent.
        NotificationCompat.Builder builder = NotificationChannels.createBackgroundPlayNotification();
        builder.setContentIntent(resumePendingIntent)
                .setDeleteIntent(stopPendingIntent)
                .setSound(null)
                .setSmallIcon(R.drawable.ic_notification)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setCustomBigContentView(createBigView(icon, thumbnail, bigArtwork))
                .setCustomContentView(createSmallView(icon, thumbnail, bigArtwork))
                .setOngoing(true) // 左右滑动无法清除
                .setOnlyAlertOnce(true);
        // The caller decides whether to post the notification or start the service in the
        // foreground with it.
        callback.onNotificationBuilt(builder.build());
    }

    /**
     * For a null uri nothing is requested and the callback is never called. The target size of
     * 145×81 dp is applied only when both pixel values are positive.
     */
    public static void loadArtworkFromUri(@Nullable Uri uri, ArtworkCallback callback) {
        if (uri != null) {
            int w = DensityUtils.dpToPx(KwaiApp.theApp, 145.0F);
            int h = DensityUtils.dpToPx(KwaiApp.theApp, 81.0F);
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
                    .setResizeOptions(w > 0 && h > 0 ? new ResizeOptions(w, h) : null)
                    .build();
            ImageManagerInitModule.awaitInit();
            ImageDownloader.download(
                    imageRequest,
                    new ArtworkSubscriber(callback));
        }
    }

    /**
     * ArtworkCopyTask runs on Schedulers.ASYNC, and the result is delivered on Schedulers.MAIN.
     * Success goes to ArtworkConsumer and errors to ArtworkErrorConsumer, both wrapping the same
     * callback.
     */
    public static void processArtwork(Bitmap bitmap, ArtworkCallback callback) {
        Observable.fromCallable(new ArtworkCopyTask(bitmap))
                .subscribeOn(Schedulers.ASYNC)
                .observeOn(Schedulers.MAIN)
                .subscribe(new ArtworkConsumer(callback), new ArtworkErrorConsumer(callback));
    }

    public interface NotificationCallback {
        void onNotificationBuilt(@NonNull Notification notification);
    }

    /**
     * The parameters line up with the static bigArtwork, artwork and thumbnail fields. Only
     * bigArtwork is marked nullable.
     */
    public interface ArtworkCallback {
        void onArtworkLoaded(@Nullable Bitmap bigArtwork,
                             Bitmap artwork,
                             Bitmap thumbnail);
    }

}
