/*
 * Notification receiver for random-play mode, driven by RandomPlayAudioPlayer instead of
 * AudioPlayManager. It has its own action set and layouts that offer previous and next but no
 * seek. It reuses the base flow: the constructor, then registerReceiver, then buildNotification
 * into a callback, with broadcasts going to onReceive. Construction still runs the base
 * constructor, so the six base PendingIntents exist as well, but the notification and the filter
 * use only the five random ones. The static bitmaps are shared with the base class, so artwork
 * loaded for either mode shows in both.
 */
package app.playback.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.SplashActivity;
import com.kuaishou.athena.business.audio.background.BackgroundPlayService;

import app.audio.player.RandomPlayAudioPlayer;
import app.kayak.common.NotificationChannels;
import app.util2.ShortcutHelper;

/**
 * 随机播放的通知栏
 */
public class RandomPlayerNotificationReceiver extends PlayerNotificationReceiver {
    /**
     * These strings differ from the base actions, so the shared request code does not make
     * FLAG_CANCEL_CURRENT cancel the base PendingIntents. Each string must also appear in
     * registerReceiver and onReceive.
     */
    public static final String ACTION_RANDOM_TOGGLE = "com.zhongnice.kayak.random.toggle";
    public static final String ACTION_RANDOM_STOP = "com.zhongnice.kayak.random.stop";
    public static final String ACTION_RANDOM_RESUME = "com.zhongnice.kayak.random.resume";
    public static final String ACTION_RANDOM_NEXT = "com.zhongnice.kayak.random.next";
    public static final String ACTION_RANDOM_PREVIOUS = "com.zhongnice.kayak.random.previous";

    /**
     * Built once in the constructor and wired into the views and into buildNotification. The base
     * intents are never used by this class.
     */
    public PendingIntent randomToggleIntent;
    public PendingIntent randomStopIntent;
    public PendingIntent randomResumeIntent;
    public PendingIntent randomNextIntent;
    public PendingIntent randomPreviousIntent;

    /**
     * super(service) also creates the six base PendingIntents, so service must be non-null here
     * too.
     */
    public RandomPlayerNotificationReceiver(BackgroundPlayService service) {
        super(service);
        // Create pending intents
        Context context = service;
        // Same pattern as the base: app-scoped, immutable, and replacing any earlier intent with
        // the same action and request code.
        randomToggleIntent = PendingIntent.getBroadcast(context, notificationId,
                new Intent(ACTION_RANDOM_TOGGLE).setPackage("com.zhongnice.kayak"),
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        randomStopIntent = PendingIntent.getBroadcast(context, notificationId,
                new Intent(ACTION_RANDOM_STOP).setPackage("com.zhongnice.kayak"), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        randomResumeIntent = PendingIntent.getBroadcast(context, notificationId,
                new Intent(ACTION_RANDOM_RESUME).setPackage("com.zhongnice.kayak"),
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        randomNextIntent = PendingIntent.getBroadcast(context, notificationId,
                new Intent(ACTION_RANDOM_NEXT).setPackage("com.zhongnice.kayak"),
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        randomPreviousIntent = PendingIntent.getBroadcast(context, notificationId,
                new Intent(ACTION_RANDOM_PREVIOUS).setPackage("com.zhongnice.kayak"),
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Unlike the base, it does not open PlayerActivity. It relaunches the class of the activity
     * currently reported by KwaiApp, or SplashActivity when there is none.
     */
    @Override
    public void openPlayer() {
        if (service == null) {
            return;
        }
        if (KwaiApp.getCurrentActivity() != null) {
            Intent intent = new Intent(service, KwaiApp.getCurrentActivity().getClass());
            ShortcutHelper.launchActivity(service, intent, null);
        } else {
            Intent intent = new Intent(service, SplashActivity.class);
            ShortcutHelper.launchActivity(service, intent, null);
        }
    }

    /**
     * Same builder settings as the base. Tapping the body sends ACTION_RANDOM_RESUME, which opens
     * the player, and dismissal sends ACTION_RANDOM_STOP.
     */
    @Override
    public void buildNotification(NotificationCallback callback) {
        NotificationCompat.Builder builder = NotificationChannels.createBackgroundPlayNotification();
        builder.setContentIntent(randomResumeIntent)
                .setDeleteIntent(randomStopIntent)
                .setSound(null)
                .setSmallIcon(R.drawable.ic_notification)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setCustomBigContentView(createBigView(icon, thumbnail, bigArtwork))
                .setCustomContentView(createSmallView(icon, thumbnail, bigArtwork))
                .setOngoing(true) // 左右滑动无法清除
                .setOnlyAlertOnce(true);
        callback.onNotificationBuilt(builder.build());
    }

    /**
     * Reads state from RandomPlayAudioPlayer rather than AudioPlayManager. It offers previous and next but
     * no fast-forward or rewind.
     */
    @Override
    public RemoteViews createBigView(@Nullable Bitmap icon, Bitmap thumbnail, Bitmap bigSizeImage) {
        String packageName = service != null ? service.getPackageName() : "com.zhongnice.kayak";
        RemoteViews bigView = new RemoteViews(packageName, R.layout.notification_random_player_big);

        // The toggle is wired before the images, just as in the base big view.
        bigView.setOnClickPendingIntent(R.id.play_pause, randomToggleIntent);

        // Copies for the same reason as the base: the RemoteViews keeps its own bitmap, and a
        // recycled one falls back to ic_notification.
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

        // Without a current task, both texts show the loading placeholder.
        if (RandomPlayAudioPlayer.getInstance().currentTask != null) {
            bigView.setTextViewText(R.id.title, RandomPlayAudioPlayer.getInstance().currentTask.playInfo.title);
            bigView.setTextViewText(R.id.author, RandomPlayAudioPlayer.getInstance().currentTask.playInfo.podcaster);
        } else {
            bigView.setTextViewText(R.id.title, "正在加载...");
            bigView.setTextViewText(R.id.author, "正在加载...");
        }

        // Unlike the base, this state read is not written to FileLog.
        boolean isPlaying = RandomPlayAudioPlayer.getInstance().isPlaying();
        bigView.setImageViewResource(R.id.play_pause,
                !isPlaying ? R.drawable.ic_notification_play : R.drawable.ic_notification_pause);
        bigView.setViewVisibility(R.id.play_pause, View.VISIBLE);
        // The previous button replaces the base fast-forward and rewind buttons.
        bigView.setOnClickPendingIntent(R.id.close, randomStopIntent);
        bigView.setOnClickPendingIntent(R.id.next, randomNextIntent);
        bigView.setOnClickPendingIntent(R.id.previous, randomPreviousIntent);
        return bigView;
    }

    /**
     * As in the base, the layout stays empty when RandomPlayAudioPlayer has no current task.
     */
    @Override
    public RemoteViews createSmallView(@Nullable Bitmap icon, Bitmap thumbnail, Bitmap bigSizeImage) {
        String packageName = service != null ? service.getPackageName() : "com.zhongnice.kayak";
        RemoteViews remoteView = new RemoteViews(packageName, R.layout.notification_random_player_small);
        // With no current task, an empty layout with no click handlers is returned.
        if (RandomPlayAudioPlayer.getInstance().currentTask != null) {
            remoteView.setOnClickPendingIntent(R.id.play_pause, randomToggleIntent);
            // As in the base, the small thumb uses bigSizeImage, which is bigArtwork from
            // buildNotification.
            if (bigSizeImage != null && !bigSizeImage.isRecycled()) {
                remoteView.setImageViewBitmap(R.id.thumb, bigSizeImage.copy(Bitmap.Config.ARGB_8888, false));
            } else {
                remoteView.setImageViewResource(R.id.thumb, R.drawable.ic_notification);
            }
            remoteView.setTextViewText(R.id.title, RandomPlayAudioPlayer.getInstance().currentTask.playInfo.title);

            boolean isPlaying = RandomPlayAudioPlayer.getInstance().isPlaying();
            remoteView.setImageViewResource(R.id.play_pause,
                    !isPlaying ? R.drawable.ic_notification_play_small : R.drawable.ic_notification_pause_small);
            remoteView.setViewVisibility(R.id.play_pause, View.VISIBLE);
            remoteView.setOnClickPendingIntent(R.id.close, randomStopIntent);
            remoteView.setOnClickPendingIntent(R.id.small_previous, randomPreviousIntent);
            remoteView.setOnClickPendingIntent(R.id.small_next, randomNextIntent);
        }
        return remoteView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // An intent without an action is ignored. Unknown actions fall to an empty default and are
        // not logged.
        String action = intent.getAction();
        if (action == null) {
            return;
        }

        switch (action) {
            case ACTION_RANDOM_TOGGLE:
                // The area is chosen from the state before toggling.
                reportControlClick(RandomPlayAudioPlayer.getInstance().isPlaying() ? "pause" : "play");
                RandomPlayAudioPlayer.getInstance().toggle();
                break;
            case ACTION_RANDOM_RESUME:
                // 打开播放器
                reportControlClick("body");
                openPlayer();
                break;
            case ACTION_RANDOM_STOP:
                reportControlClick("close");
                // Same stop order as the base: unmute, pause, then stop the service if it is still
                // attached.
                RandomPlayAudioPlayer.getInstance().setMute(false);
                RandomPlayAudioPlayer.getInstance().pause();
                if (service != null) {
                    service.stopSelf();
                }
                break;
            case ACTION_RANDOM_NEXT:
                // Reported as "next", whereas the base skip button reports "item_skip_button".
                reportControlClick("next");
                RandomPlayAudioPlayer.getInstance().resume();
                break;
            case ACTION_RANDOM_PREVIOUS:
                // Only this mode reports "previous" clicks.
                reportControlClick("previous");
                RandomPlayAudioPlayer.getInstance().playPrevious();
                break;
            default:
        }
    }

    @Override
    public void registerReceiver() {
        // Only the five random actions are registered, so base actions sent while this instance is
        // registered never reach it.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_RANDOM_TOGGLE);
        intentFilter.addAction(ACTION_RANDOM_STOP);
        intentFilter.addAction(ACTION_RANDOM_RESUME);
        intentFilter.addAction(ACTION_RANDOM_NEXT);
        intentFilter.addAction(ACTION_RANDOM_PREVIOUS);
        try {
            service.registerReceiver(this, intentFilter);
        } catch (java.lang.AssertionError e) {
            e.printStackTrace();
        }
    }
}
