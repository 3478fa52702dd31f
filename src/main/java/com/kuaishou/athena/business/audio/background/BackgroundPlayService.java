/*
 * Runs as a started, unbound Android service that owns the background playback notifications and
 * media session, and ties playback reporting to app lifecycle events. onCreate builds the two
 * notification receivers, the playback state helper and the media session, then joins the event
 * bus; onDestroy releases each of them again. Each start command shows one notification kind and
 * cancels the other, based on the "type" extra, and hands the intent to MediaButtonReceiver. While
 * the app is in the background a ticker fires every five minutes, and foreground, screen-on and
 * unlock events force an immediate report.
 */
package com.kuaishou.athena.business.audio.background;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.media.session.MediaButtonReceiver;

import app.log2.SpaceShipLog;
import app.logging.LogManager;
import app.playback.notification.MediaSessionManager;
import app.playback.notification.PlaybackState;
import app.playback.notification.PlaybackProgressTicker;
import app.playback.notification.PlayerNotificationReceiver;
import app.playback.notification.RandomPlayerNotificationReceiver;
import app.passback.ReportUtil;
import vendor.app.core.event.app.AppBackgroundEvent;
import vendor.app.core.event.app.AppForegroundEvent;
import vendor.app.core.event.app.ScreenOnEvent;
import vendor.app.core.event.app.UserPresentEvent;
import app.log3.FileLog;
import app.util2.BuglyHelper;
import app.util2.EventBusUtils;
import app.util2.RxUtils;
import app.IntentExtras;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;

import java.util.concurrent.TimeUnit;

public class BackgroundPlayService extends Service {

    /**
     * 启动参数 key，值为 random 时显示随机播放通知
     */
    public static final String PARAM_TYPE = "type";
    public static final String TAG = "BackgroundPlayService";
    public static final String RANDOM_TYPE = "random";
    public PlayerNotificationReceiver playNotificationManager;
    public RandomPlayerNotificationReceiver randomPlayNotificationManager;
    public PlaybackState backgroundHelper;
    /**
     * Handle of the periodic ticker; replaced on each background event and disposed on foreground
     * and in onDestroy.
     */
    public Disposable reportDisposable;

    /**
     * Created with the instance so onDestroy and onStartCommand can use it without null checks;
     * init happens in onCreate.
     */
    public final MediaSessionManager mediaSessionManager = new MediaSessionManager();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // No binder is offered, so the service can only be started, not bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        randomPlayNotificationManager = new RandomPlayerNotificationReceiver(this);
        randomPlayNotificationManager.registerReceiver();

        playNotificationManager = new PlayerNotificationReceiver(this);
        playNotificationManager.registerReceiver();
        backgroundHelper = new PlaybackState();
        backgroundHelper.registerReceivers(this);

        mediaSessionManager.init(this);

        // Registered last so event handlers only run once every helper above exists.
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        if (backgroundHelper != null) {
            backgroundHelper.unregisterReceivers(this);
        }
        if (playNotificationManager != null) {
            playNotificationManager.onDestroy();
        }
        if (randomPlayNotificationManager != null) {
            randomPlayNotificationManager.onDestroy();
        }

        mediaSessionManager.onDestroy();
        // Passing true also removes the notification shown while in the foreground.
        stopForeground(true);
        EventBusUtils.unregister(this);
        // Stops the ticker so it cannot fire after the service is gone.
        RxUtils.dispose(reportDisposable);
        super.onDestroy();
        FileLog.writeLog("BackgroundPlayService onDestroy ");
        LogManager.log(2, "BackgroundPlayService onDestroy ", "BackgroundPlayService", new Object[0]);
    }

    @Subscribe
    public void OnBackgroundEventEvent(AppBackgroundEvent event) {
        SpaceShipLog.d(TAG, "OnBackgroundEvent");
        FileLog.writeLog(" OnBackgroundEvent");
        LogManager.log(2, " OnBackgroundEvent", TAG, new Object[0]);
        // Disposing first keeps a repeated background event from leaving two tickers running.
        RxUtils.dispose(reportDisposable);
        // Initial delay 1 and period 5 in minutes, so ticks come at 1, 6, 11 minutes after going
        // to background; an error is logged and ends the stream.
        reportDisposable = Observable.interval(1L, 5L, TimeUnit.MINUTES)
                .subscribe(new PlaybackProgressTicker(this), throwable -> SpaceShipLog.e(TAG, Log.getStackTraceString(throwable)));
    }

    @Subscribe
    public void onOnForegroundEvent(AppForegroundEvent event) {
        SpaceShipLog.d(TAG, "OnForegroundEvent");
        FileLog.writeLog("OnForegroundEvent forceReport");
        LogManager.log(2, "OnForegroundEvent forceReport", TAG, new Object[0]);
        // Reports right away, then the ticker is stopped because periodic reporting only runs in
        // the background.
        ReportUtil.forceReport();
        RxUtils.dispose(reportDisposable);
    }

    @Subscribe
    public void onScreenOn(ScreenOnEvent event) {
        SpaceShipLog.d(TAG, "onScreenOn");
        FileLog.writeLog("onScreenOn forceReport");
        LogManager.log(2, "onScreenOn forceReport", TAG, new Object[0]);
        ReportUtil.forceReport();
    }

    @Subscribe
    public void onScreenUnlock(UserPresentEvent event) {
        SpaceShipLog.d(TAG, "onScreenUnlock");
        FileLog.writeLog("onScreenUnlock forceReport");
        LogManager.log(2, "onScreenUnlock forceReport", TAG, new Object[0]);
        ReportUtil.forceReport();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A null intent yields "", which fails the random check and takes the standard
        // notification path.
        String type = intent != null ? IntentExtras.getString(intent, PARAM_TYPE) : "";
        if (TextUtils.equals(type, RANDOM_TYPE)) {
            if (playNotificationManager != null) {
                playNotificationManager.cancelNotification();
            }
            if (randomPlayNotificationManager == null) {
                // Reports the unexpected null without crashing; the refresh below is then skipped.
                BuglyHelper.postCatchedException(new NullPointerException("randomPlayNotificationManager is null"));
            }
            if (randomPlayNotificationManager != null) {
                randomPlayNotificationManager.refreshNotification();
            }
        } else {
            if (randomPlayNotificationManager != null) {
                randomPlayNotificationManager.cancelNotification();
            }
            if (playNotificationManager == null) {
                BuglyHelper.postCatchedException(new NullPointerException("playNotificationManager is null"));
            }
            if (playNotificationManager != null) {
                playNotificationManager.refreshNotification();
            }
        }

        //MediaButtonReceiver用于接收外部输入事件
        MediaButtonReceiver.handleIntent(mediaSessionManager.getSession(), intent);
        // Keeps the default start mode of Service.
        return super.onStartCommand(intent, flags, startId);

    }


}
