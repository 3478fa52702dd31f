/*
 * Turns incoming push messages into notifications or started activities. Message-specific
 * decisions come from the static callback: the ID, hash code, intent, channel, bitmap and final
 * customization. process first checks recently stored message IDs and drops repeated non-payload
 * messages, then records the new ID and builds an intent. A non-payload message is shown as a
 * notification, and a payload message launches its intent directly. Outcomes are reported to
 * PushManager's logger and API service. Notifications are built on the computation scheduler, and
 * customized and posted on the main thread.
 */
package push.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RestrictTo;
import androidx.core.app.NotificationCompat;

import com.velbeno.drabelia.push.PushChannel;
import com.velbeno.drabelia.push.model.PushMessageData;

import push.core2.PushMessageHandler;
import app.push.util.PushUtils;
import app.AppContextHolder;
import app.async.TaskExecutor;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * {@link PushProcessor} is used to callback notification.
 */
@RestrictTo(value = RestrictTo.Scope.LIBRARY_GROUP)
public final class PushProcessor {

  public static final String RESOURCE_URI_PREFIX = "android.resource://";
  public static final String RAW_RESOURCE_TYPE = "raw";

  /**
   * Shared by all static methods and must be set through setCallback before any message is
   * processed, because process and showNotification call it without a null check.
   */
  public static PushMessageHandler<PushMessageData> callback;

  /**
   * Resolves a drawable resource ID by name through PushUtils, using the application context from
   * AppContextHolder.
   */
  public static int getIconResourceId(String iconNameText) {
    return PushUtils.getDrawableResId(AppContextHolder.get().getContext(), iconNameText);
  }

  public static void setCallback(PushMessageHandler<PushMessageData> callback) {
    PushProcessor.callback = callback;
  }

  /**
   * process pushTaskBody in background.
   *
   * @param context        context
   * @param data           pushTaskBody
   * @param channel        channel type
   * @param isPayload      is pushTaskBody or notification
   */
  public static void processInBackground(Context context, PushMessageData data, final PushChannel channel, boolean isPayload) {
    final Context applicationContext = context;
    final PushMessageData msg = data;
    final PushChannel fc = channel;
    final boolean isDataPayload = isPayload;
    // Hands the message to TaskExecutor and returns immediately. The final copies exist so the
    // anonymous Runnable can capture them.
    TaskExecutor.execute(new Runnable() {
      @Override
      public void run() {
        process(applicationContext, msg, fc, isDataPayload);
      }
    });
  }

  /**
   * Runs process on the caller's thread.
   */
  public static void processPush(Context context, PushMessageData data, PushChannel channel, boolean isPayload) {
    process(context, data, channel, isPayload);
  }

  public static void process(Context context, PushMessageData data, PushChannel channel, boolean isPayload) {
    // Replaced with the application context. Because that is never an Activity, the payload branch
    // always adds FLAG_ACTIVITY_NEW_TASK before startActivity.
    context = context.getApplicationContext();
    if (PushManager.getInstance().isDebug()) {
      StringBuilder sb = new StringBuilder();
      sb.append("PushProcessor").append(" process data: ");
      sb.append(PushManager.getInstance().toJson(data));
      sb.append(" , ");
      sb.append("pushChannel: ").append(channel);
      sb.append(" , ");
      sb.append("isPayload: ").append(isPayload);
      String message = sb.toString();
    }
    // A null message is reported as an error with a NullPointerException, and the callback is
    // never consulted.
    if (data == null) {
      Exception exception = new NullPointerException("process push msg failed for data is null");
      PushManager.getInstance().getLogger().onMessageError(channel, data, exception);
      return;
    }

    final String uniqueId = callback.getMessageId(data);
    PushPreferenceHelper preferencManager = PushPreferenceHelper.get(context);
    List<String> uniqueIds = preferencManager.getUniqueIds();
    // Reports whether the ID was already stored for every message, payloads included, before any
    // dropping.
    PushManager.getInstance().getLogger().onMessageResult(channel, data, isPayload, uniqueIds.contains(uniqueId));
    boolean shouldNotify = shouldNotify(channel, isPayload);

    // Only non-payload repeats are dropped. A payload whose ID was already seen still builds and
    // launches its intent.
    if (!isPayload && uniqueIds.contains(uniqueId)) {
      if (shouldNotify) {
        PushManager.getInstance().getApiService().onMessageReceived(channel, data, "duplicated", isPayload);
      }
      boolean intercept = false;
      if (callback != null) {
        intercept = callback.shouldHandle(context, data, channel, isPayload, true);
      }
      String exception = "process push msg cancel for id is duplicated: " + uniqueId;
      PushManager.getInstance().getLogger().onMessageAction(data, exception);
      return;
    }

    // The list is capped at PushManager's getPriority value by dropping the oldest entry at index
    // 0. For example, with a cap of 3, [a,b,c] plus d is stored as [b,c,d].
    if (!uniqueIds.contains(uniqueId)) {
      uniqueIds.add(uniqueId);
      // keep only the most recent ids
      int notifyId = PushManager.getInstance().getPriority();
      if (uniqueIds.size() > notifyId) {
        uniqueIds.remove(0);
      }
      PushPreferenceHelper.get(context).setUniqueIds(uniqueIds);
    }

    Intent intent = createIntent(data, channel, isPayload);
    boolean unNeedShow = false;
    if (callback != null) {
      // If the callback returns true, nothing is shown or launched, but the message still counts
      // as dispatched and "notified" is still reported below.
      unNeedShow = callback.shouldHandle(context, data, channel, isPayload, false);
    }

    if (intent != null) {
      if (!unNeedShow) {
        if (!isPayload) {
          showNotification(context, data, intent);
        } else {
          if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          }
          context.startActivity(intent);
        }
      }

      if (shouldNotify) {
        PushManager.getInstance().getApiService().onMessageReceived(channel, data, "notified", isPayload);
      }
      if (PushManager.getInstance().isDebug()) {
        String message = "process push msg success id: " + uniqueId;
      }
      PushManager.getInstance().getLogger().onMessageDispatched(channel, data);
    } else {
      // A null intent means createIntent rejected the message, so it is reported as "sneaked" and
      // logged as an error.
      if (shouldNotify) {
        PushManager.getInstance().getApiService().onMessageReceived(channel, data, "sneaked", isPayload);
      }
      String exception = "process push msg failed for intent is null id: " + uniqueId;
      PushManager.getInstance().getLogger().onMessageError(channel, data, new NullPointerException(exception));
    }
  }

  public static boolean shouldNotify(PushChannel channel, boolean isPayload) {
    // False for every payload, and for non-payload messages on the one excluded channel constant.
    // This keeps API-service reports to non-payload messages on the other channels.
    return !isPayload && channel != PushChannel.KUAISHOU;
  }

  /**
   * show notification.
   *
   * @param context context
   * @param data data
   * @param target Intent
   */
  @SuppressLint("CheckResult")
  public static void showNotification(final Context context, final PushMessageData data, Intent target) {
    String id = callback.getMessageId(data);
    // An empty message ID aborts before anything is built, because the ID identifies the
    // notification in logs.
    if (TextUtils.isEmpty(id)) {
      Exception exception = new NullPointerException("show notify failed for id is empty");
      PushManager.getInstance().getLogger().onMessageFailed(data, exception);
      return;
    }
    // Skipped when background display is disabled and the init config's handleAppState(false)
    // returns true.
    if (!PushManager.getInstance().enableNotifyMsgBkg
        && PushManager.getInstance().getInitConfig().handleAppState(false)) {
      String exception = "show notify cancel for disableShowNotifyOnForeground id: " + id;
      PushManager.getInstance().getLogger().onMessageAction(data, exception);
      return;
    }
    // The hash code serves as both the notification ID and the PendingIntent request code. A
    // repeat hash therefore replaces the earlier notification, and FLAG_UPDATE_CURRENT refreshes
    // its intent extras.
    final int notificationId = callback.getMessageHashCode(data);
    /**
     * notify by notification
     */
    buildNotification(context, data, notificationId, target).map(NotificationCompat.Builder::build)
        .subscribe(notification -> {
          // Runs on the main thread because of observeOn. Errors from building, bitmap fallback or
          // customization reach the error handler below instead. If the NotificationManager is
          // null, the notification is silently not posted.
          NotificationManager nm =
              (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
          if (nm != null) {
            nm.notify(notificationId, notification);
            if (PushManager.getInstance().isDebug()) {
              String message = "show notify success id: " + callback.getMessageId(data);
            }
            PushManager.getInstance().getLogger().onMessageShown(data);
          }
        }, throwable -> {
          Exception exception = new Exception("show notify failed", throwable);
          PushManager.getInstance().getLogger().onMessageFailed(data, exception);
        });
  }

  public static io.reactivex.Observable<NotificationCompat.Builder> buildNotification(final Context context,
                                                      final PushMessageData data,
                                                      final int notificationId,
                                                      final Intent target) {
    // fromCallable defers all of this until subscription, so nothing runs until showNotification
    // subscribes.
    return io.reactivex.Observable.fromCallable(new Callable<NotificationCompat.Builder>() {
      @Override
      public NotificationCompat.Builder call() throws Exception {
        PendingIntent intent;
        // FLAG_IMMUTABLE lets the PendingIntent be created on newer Android versions. Without a
        // target, the notification has no tap action.
        if (target != null) {
          intent = PendingIntent.getActivity(context, notificationId, target,
              PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
          intent = null;
        }

        final String channelId;
        // Notification channels exist only from Android O, so older versions and a null callback
        // channel both use the default channel ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          NotificationChannel channel = callback.createNotificationChannel(data);
          if (channel != null) {
            channelId = channel.getId();
          } else {
            channelId = "default_push_sdk_notify_channel";
          }
        } else {
          channelId = "default_push_sdk_notify_channel";
        }
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, channelId)
            .setContentIntent(intent)
            .setAutoCancel(true)
            .setPriority(Notification.PRIORITY_HIGH)
            .setSmallIcon(getIconResourceId("notification_icon_small"))
            .setTicker(data.mTitle)
            .setContentTitle(data.mTitle)
            .setContentText(data.mBody);

        io.reactivex.Observable<Bitmap> observable = null;
        Bitmap bitmap = null;
        String imageUrl = data.getPushLargeIcon();
        if (!TextUtils.isEmpty(imageUrl)) {
          observable = callback.loadBitmap(imageUrl);
        }
        if (observable != null) {
          try {
            // Blocks this computation thread until the callback's bitmap observable emits. An
            // error or an empty observable leaves bitmap null, and the bundled large icon is used
            // instead.
            bitmap = observable.subscribeOn(io.reactivex.schedulers.Schedulers.computation()).blockingFirst();
          } catch (Exception e) {
            if (PushManager.getInstance().isDebug()) {
              String message = "getBitmap failed for imageUrl: " + imageUrl;
            }
          }
        }
        if (bitmap == null) {
          bitmap = BitmapFactory.decodeResource(context.getResources(), getIconResourceId("notification_icon_large"));
        }
        notification.setLargeIcon(bitmap);
        setSound(context, notification, data.mSound);
        return notification;
      }
    }).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
        .doOnNext(builder -> customizeNotification(data, builder));
  }

  public static boolean isFirebaseChannel(final PushChannel channel, final boolean isPayload) {
    // True only for non-payload messages on the one channel constant it compares with.
    return !isPayload && channel == PushChannel.FIREBASE;
  }

  public static void customizeNotification(final PushMessageData data, final NotificationCompat.Builder notification)
      throws Exception {
    // Called from doOnNext on the main thread before build(), so the callback can still change the
    // builder. An exception here goes to showNotification's error handler.
    callback.onMessageReady(notification, data);
  }

  public static Intent createIntent(PushMessageData data, PushChannel channel, boolean isPayload) {
    if (data == null) {
      return null;
    }
    // Non-payload messages need both a title and a body to be shown, otherwise null is returned.
    // Payload messages skip this check.
    if (!isPayload && (TextUtils.isEmpty(data.mBody) || TextUtils.isEmpty(data.mTitle))) {
      return null;
    }

    Intent intent = callback.buildIntent(data, isPayload);
    if (intent == null) {
      return null;
    }

    if (channel == PushChannel.HUAWEI) {
      // For this one channel, FLAG_ACTIVITY_CLEAR_TOP is removed from the callback's intent.
      PushUtils.clearIntentFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
    // The opened activity receives the channel name, the message ID, the message object and its
    // JSON form as extras.
    intent.putExtra("provider", channel.mName);
    intent.putExtra("message_id", callback.getMessageId(data));
    intent.putExtra("PUSH_MSG_DATA", data);
    intent.putExtra("PUSH_MSG_DATA_JSON", PushManager.getInstance().toJson(data));
    return intent;
  }

  public static void setSound(Context context, NotificationCompat.Builder notification, String soundName) {
    // The default sound is set first, so any failure below leaves it in place.
    notification.setDefaults(Notification.DEFAULT_SOUND);
    if (TextUtils.isEmpty(soundName)) {
      return;
    }
    try {
      String result = soundName.substring(0, soundName.indexOf(".")).trim();
      Resources resources = context.getResources();
      int resId = resources.getIdentifier(result, "raw", context.getPackageName());
      if (resId != 0) {
        Uri pathUri = Uri.parse(RESOURCE_URI_PREFIX + context.getPackageName()
            + "/" + resId);
        if (pathUri != null) {
          notification.setSound(pathUri);
        }
      }
    } catch (Exception e) {
      String message = "set raw sound res error, soundId: R.raw." + soundName;
    }
  }
}
