/*
 * Background media service that owns the MediaSessionCompat and notification for the shared
 * PlayerManager, registering itself there as playback controller while alive. Play, pause, stop,
 * state and metadata updates arrive as direct PlaybackController calls or as browser custom
 * actions, and are forwarded to the session. Start commands carry either a pause command or media
 * button intents. Pause, stop and every start command schedule a stopSelf through ServiceHandler
 * 100 ms later, clearing any earlier pending stop first.
 */
package com.kuaishou.athena.business.audio.background;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.MediaBrowserServiceCompat;
import androidx.media.session.MediaButtonReceiver;

import com.app.core.feature.audio.PlayerManager;
import com.app.core.feature.audio.playback.MediaNotificationManager;
import com.app.core.feature.audio.playback.PlaybackController;
import com.common.utility.IntentUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.List;

public class PlaybackService extends MediaBrowserServiceCompat implements PlaybackController {

  /**
   * These are the command names onCustomAction accepts. Source retention drops the annotation at
   * run time, so only the constant strings matter.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface PlaybackAction {
    String PLAYBACK_START = "ON_PLAYBACK_START";
    String PLAYBACK_PAUSE = "ON_PLAYBACK_PAUSE";
    String PLAYBACK_STOP = "ON_PLAYBACK_STOP";
    String PLAYBACK_STATE_UPDATE = "ON_PLAYBACK_STATE_UPDATE";
    String METADATA_CHANGED = "ON_METADATA_CHANGED";
    String NOTIFICATION_REQUIRED = "ON_NOTIFICATION_REQUIRED";
    String SET_SHOULD_SHOW_PLAY_CONTROL = "set_should_show_play_control";
  }

  /**
   * With ACTION_CMD as the intent action, this key and value make onStartCommand pause the player.
   */
  public static final String CMD_NAME_KEY = "CMD_NAME";
  public static final String CMD_PAUSE_VALUE = "CMD_PAUSE";
  public static final String ACTION_CMD = "com.zhongnice.kayak.ACTION_CMD";

  public static final String TAG = "PlaybackService";

  public static final String ROOT_ID = "__ROOT__";
  public static final int STOP_DELAY_MS = 100;

  public static final String PLAYBACK_STATE_KEY = "playback_state";
  public static final String METADATA_KEY = "metadata";
  public static final String SHOULD_SHOW_PLAY_CONTROL_KEY = "should_show_play_control";

  public static final String SESSION_EVENT_PLAY = "SESSION_EVENT_PLAY";
  public static final String SESSION_EVENT_PAUSE = "SESSION_EVENT_PAUSE";
  public static final String SESSION_EVENT_STOP = "SESSION_EVENT_STOP";

  /**
   * Built in a field initializer, so it uses the looper of the thread that constructs the service,
   * the main thread for Android services.
   */
  public final ServiceHandler serviceHandler = new ServiceHandler(this);
  public MediaSessionCompat session;
  public Bundle extras;
  public MediaNotificationManager notificationManager;
  public MediaMetadataCompat metadata;
  public boolean shouldShowPlayControl = true;

  @Override
  public void onCreate() {
    super.onCreate();
    // Registered first so that PlayerManager can drive this service. onDestroy clears it again.
    PlayerManager.getInstance().setPlaybackController(this);
    session = new MediaSessionCompat(this, TAG, null /* ComponentName */, null /* PendingIntent */);
    setSessionToken(session.getSessionToken());
    // Transport and media button callbacks go straight to PlayerManager's callback, not to this
    // service.
    session.setCallback(PlayerManager.getInstance().getSessionCallback());
    session.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
    extras = new Bundle();
    session.setExtras(extras);

    // A RemoteException is rethrown unchecked, so service creation fails rather than running
    // without a notification manager.
    try {
      notificationManager = new MediaNotificationManager(this);
    } catch (RemoteException e) {
      throw new IllegalStateException("Could not create a MediaNotificationManager", e);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    notificationManager.stopNotification();
    // Drops any pending delayed stop so that the handler does not act after destruction.
    serviceHandler.removeCallbacksAndMessages(null);
    PlayerManager.getInstance().setPlaybackController(null);
    try {
      session.release();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Nullable
  @Override
  public BrowserRoot onGetRoot(@NonNull String clientPackageName, int clientUid, @Nullable Bundle rootHints) {
    // Returns the same root for every client, whatever its package or uid.
    return new BrowserRoot(ROOT_ID, null);
  }

  @Override
  public void onLoadChildren(@NonNull String parentId, @NonNull Result<List<MediaBrowserCompat.MediaItem>> result) {
    try {
      // Replies with no items. An IllegalStateException from sendResult is only printed.
      result.sendResult(null);
    } catch (IllegalStateException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onTaskRemoved(Intent rootIntent) {

  }

  @Override
  public void startPlayback() {
    session.sendSessionEvent(SESSION_EVENT_PLAY, null);
    // Activates the session and starts this service. The resulting onStartCommand also arms the
    // 100 ms stop, and any startService failure is ignored.
    session.setActive(true);
    try {
      startService(new Intent(getApplicationContext(), PlaybackService.class));
    } catch (Exception ignored) {
    }
  }

  @Override
  public void pausePlayback() {
    session.sendSessionEvent(SESSION_EVENT_PAUSE, null);
    // Clearing pending messages first keeps at most one delayed stop queued, so repeated pauses
    // push the stop to 100 ms after the last one.
    serviceHandler.removeCallbacksAndMessages(null);
    serviceHandler.sendEmptyMessageDelayed(0, STOP_DELAY_MS);
  }

  @Override
  public void stopPlayback() {
    session.sendSessionEvent(SESSION_EVENT_STOP, null);
    serviceHandler.removeCallbacksAndMessages(null);
    serviceHandler.sendEmptyMessageDelayed(0, STOP_DELAY_MS);
    // Unlike pause, stop also leaves the foreground state, removes the notification and calls
    // stopSelf at once. The queued delayed stop then repeats it.
    stopForeground(true);
    stopSelf();
  }

  @Override
  public void updatePlaybackState(PlaybackStateCompat state) {
    session.setPlaybackState(state);
  }

  @Override
  public void onMetadataChanged(MediaMetadataCompat metadata) {
    this.metadata = metadata;
    session.setMetadata(metadata);
  }

  @Override
  public void updateNotification() {
    notificationManager.startNotification();
  }

  public MediaMetadataCompat getMetadata() {
    return metadata;
  }

  public boolean shouldShowPlayControl() {
    return shouldShowPlayControl;
  }

  @Override
  public void onCustomAction(@NonNull String command, Bundle extras, @NonNull Result<Bundle> resultCallback) {
    // The reply is always null and is sent before the command runs, so clients get no result data.
    resultCallback.sendResult(null);
    if (TextUtils.equals(PlaybackAction.PLAYBACK_START, command)) {
      startPlayback();
    } else if (TextUtils.equals(PlaybackAction.PLAYBACK_PAUSE, command)) {
      pausePlayback();
    } else if (TextUtils.equals(PlaybackAction.PLAYBACK_STOP, command)) {
      stopPlayback();
    } else if (TextUtils.equals(PlaybackAction.PLAYBACK_STATE_UPDATE, command)) {
      // extras must hold the state under PLAYBACK_STATE_KEY. A missing entry passes null to the
      // session.
      updatePlaybackState((PlaybackStateCompat) extras.getParcelable(PLAYBACK_STATE_KEY));
    } else if (TextUtils.equals(PlaybackAction.METADATA_CHANGED, command)) {
      onMetadataChanged((MediaMetadataCompat) extras.getParcelable(METADATA_KEY));
    } else if (TextUtils.equals(PlaybackAction.NOTIFICATION_REQUIRED, command)) {
      updateNotification();
    } else if (TextUtils.equals(PlaybackAction.SET_SHOULD_SHOW_PLAY_CONTROL, command)) {
      shouldShowPlayControl = extras.getBoolean(SHOULD_SHOW_PLAY_CONTROL_KEY, true);
    }
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    if (intent != null) {
      try {
        // Any Throwable from writing this extra is caught so that the command is still handled.
        IntentUtils.putExtra(intent, "fixed", true);
      } catch (Throwable e) {
        e.printStackTrace();
      }
      String action = intent.getAction();
      String cmd = IntentUtils.getStringExtra(intent, CMD_NAME_KEY);
      if (ACTION_CMD.equals(action)) {
        if (CMD_PAUSE_VALUE.equals(cmd)) {
          PlayerManager.getInstance().pause();
        }
      } else {
        // Any intent without ACTION_CMD goes to MediaButtonReceiver, which dispatches media button
        // key events to the session callback.
        MediaButtonReceiver.handleIntent(session, intent);
      }
    }
    serviceHandler.removeCallbacksAndMessages(null);
    serviceHandler.sendEmptyMessageDelayed(0, STOP_DELAY_MS);
    // START_STICKY has the system recreate the service after it is killed. The recreated call gets
    // a null intent and goes straight to the delayed stop.
    return START_STICKY;
  }

  // Stops the service when a delayed message arrives
  private static class ServiceHandler extends Handler {
    public final WeakReference<PlaybackService> serviceRef;

    public ServiceHandler(PlaybackService service) {
      serviceRef = new WeakReference<>(service);
    }

    @Override
    public void handleMessage(Message msg) {
      // The weak reference keeps a queued message from holding the service alive. Once the service
      // is collected, the message is ignored.
      PlaybackService service = serviceRef.get();
      if (service != null) {
        service.stopSelf();
      }
    }
  }
}
