/*
 * Maps each of six int channel kinds to a notification channel id, a display name and a
 * description. It hands out NotificationCompat builders bound to those ids, all built on the
 * application instance KwaiApp.theApp. On Android O and later it registers the six channels with
 * the system. A builder carries only the channel id, so on O and later createNotificationChannels
 * has to run first, or notifications on that channel will not appear. The three lookup switches
 * and the registration blocks must change together when a kind is added.
 */
package app.kayak.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.kuaishou.athena.KwaiApp;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NotificationChannels {

  /**
   * Holds the same six codes as ChannelKind, one for one. SOURCE retention means the compiler
   * discards the annotation, so it only guides checks on int arguments.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface ChannelType {
    int DOWNLOAD = 0; // 下载
    int MESSAGE = 1; // 消息
    int BACKGROUND_PLAY = 2; // 后台播放控制
    int PUSH = 3; // 推送
    int UPLOAD = 4; // 上传
    int IMPORT = 5; // 识别结果
  }

  /**
   * The six codes 0 to 5 drive every switch below. With SOURCE retention any plain int still
   * compiles, and a value outside 0 to 5 matches no case.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface ChannelKind {
    int DOWNLOAD = 0; // 下载
    int MESSAGE = 1; // 消息
    int BACKGROUND_PLAY = 2; // 后台播放控制
    int PUSH = 3; // 推送
    int UPLOAD = 4; // 上传
    int IMPORT = 5; // 识别结果
  }

  /**
   * For example, MESSAGE (1) gives "im". A kind outside 0 to 5 returns the initial value
   * unchanged.
   */
  public static String getChannelId(@ChannelKind int kind) {
    // The system stores a channel under its id. Renaming an id here makes the next registration
    // create a new channel and leaves the old one in place.
    String id = "";
    switch (kind) {
      case ChannelKind.DOWNLOAD:
        id = "download";
        break;
      case ChannelKind.MESSAGE:
        id = "im";
        break;
      case ChannelKind.BACKGROUND_PLAY:
        id = "background_play";
        break;
      case ChannelKind.PUSH:
        id = "push";
        break;
      case ChannelKind.UPLOAD:
        id = "upload";
        break;
      case ChannelKind.IMPORT:
        id = "import";
        break;
    }
    return id;
  }

  /**
   * This is the name shown for the channel in system settings. Unknown kinds fall through and
   * return the initial value.
   */
  public static String getChannelName(@ChannelKind int kind) {
    String name = "";
    switch (kind) {
      case ChannelKind.DOWNLOAD:
        name = "下载";
        break;
      case ChannelKind.MESSAGE:
        name = "消息";
        break;
      case ChannelKind.BACKGROUND_PLAY:
        name = "播放";
        break;
      case ChannelKind.PUSH:
        name = "推送";
        break;
      case ChannelKind.UPLOAD:
        name = "上传";
        break;
      case ChannelKind.IMPORT:
        name = "识别结果";
        break;
    }
    return name;
  }

  /**
   * These strings are also used as ticker text by the upload and import builders.
   */
  public static String getChannelDescription(@ChannelKind int kind) {
    String description = "";
    switch (kind) {
      case ChannelKind.DOWNLOAD:
        description = "皮艇下载通知";
        break;
      case ChannelKind.MESSAGE:
        description = "皮艇消息通知";
        break;
      case ChannelKind.BACKGROUND_PLAY:
        description = "皮艇播放通知";
        break;
      case ChannelKind.PUSH:
        description = "皮艇推送通知";
        break;
      case ChannelKind.UPLOAD:
        description = "皮艇上传通知";
        break;
      case ChannelKind.IMPORT:
        description = "皮艇识别结果";
        break;
    }
    return description;
  }

  /**
   * Every kind returns IMPORTANCE_DEFAULT; the argument is not read. Importance only takes effect
   * when a channel is first created.
   */
  public static int getChannelImportance(@ChannelKind int kind) {
    return NotificationManager.IMPORTANCE_DEFAULT;
  }

  /**
   * Each call returns a new builder tied to the application context rather than to a caller's
   * context.
   */
  public static NotificationCompat.Builder createDownloadNotification() {
    return new NotificationCompat.Builder(KwaiApp.theApp, getChannelId(ChannelKind.DOWNLOAD));
  }

  public static NotificationCompat.Builder createMessageNotification() {
    return new NotificationCompat.Builder(KwaiApp.theApp, getChannelId(ChannelKind.MESSAGE));
  }

  public static NotificationCompat.Builder createBackgroundPlayNotification() {
    return new NotificationCompat.Builder(KwaiApp.theApp, getChannelId(ChannelKind.BACKGROUND_PLAY));
  }

  public static NotificationCompat.Builder createPushNotification() {
    return new NotificationCompat.Builder(KwaiApp.theApp, getChannelId(ChannelKind.PUSH));
  }

  public static NotificationCompat.Builder createUploadNotification() {
    // The ticker text comes from getChannelDescription(UPLOAD), the same text the channel uses as
    // its description.
    return new NotificationCompat.Builder(KwaiApp.theApp, getChannelId(ChannelKind.UPLOAD)).setTicker(getChannelDescription(ChannelKind.UPLOAD));
  }


  public static NotificationCompat.Builder createImportNotification() {
    return new NotificationCompat.Builder(KwaiApp.theApp, getChannelId(ChannelKind.IMPORT)).setTicker(getChannelDescription(ChannelKind.IMPORT));
  }

  /**
   * NotificationChannel exists only from API 26 (O). Below that, the method returns without
   * touching the system.
   */
  public static void createNotificationChannels(Context context) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      return;
    }
    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    // Each channel is created only when the lookup by id returns null. A channel that already
    // exists keeps its current name, description and settings, so edits to the getters here never
    // reach a channel that is already registered.
    if (notificationManager.getNotificationChannel(getChannelId(ChannelKind.DOWNLOAD)) == null) {
      String channelId = getChannelId(ChannelKind.DOWNLOAD);
      String channelName = getChannelName(ChannelKind.DOWNLOAD);
      int importance = getChannelImportance(ChannelKind.DOWNLOAD);
      NotificationChannel downloadChannel = new NotificationChannel(channelId, channelName, importance);
      downloadChannel.setDescription(getChannelDescription(ChannelKind.DOWNLOAD));
      downloadChannel.enableLights(false);
      downloadChannel.enableVibration(false);
      // VISIBILITY_PRIVATE shows the notification on a secure lock screen but hides its content.
      downloadChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
      notificationManager.createNotificationChannel(downloadChannel);
    }

    if (notificationManager.getNotificationChannel(getChannelId(ChannelKind.MESSAGE)) == null) {
      String channelId = getChannelId(ChannelKind.MESSAGE);
      String channelName = getChannelName(ChannelKind.MESSAGE);
      int importance = getChannelImportance(ChannelKind.MESSAGE);
      NotificationChannel messageChannel = new NotificationChannel(channelId, channelName, importance);
      messageChannel.setDescription(getChannelDescription(ChannelKind.MESSAGE));
      messageChannel.enableLights(false);
      messageChannel.enableVibration(false);
      messageChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
      notificationManager.createNotificationChannel(messageChannel);
    }

    if (notificationManager.getNotificationChannel(getChannelId(ChannelKind.BACKGROUND_PLAY)) == null) {
      String channelId = getChannelId(ChannelKind.BACKGROUND_PLAY);
      String channelName = getChannelName(ChannelKind.BACKGROUND_PLAY);
      int importance = getChannelImportance(ChannelKind.BACKGROUND_PLAY);
      NotificationChannel playChannel = new NotificationChannel(channelId, channelName, importance);
      playChannel.setDescription(getChannelDescription(ChannelKind.BACKGROUND_PLAY));
      playChannel.enableLights(false);
      playChannel.enableVibration(false);
      // Only the play channel clears its sound. The other five keep the default sound that comes
      // with default importance.
      playChannel.setSound(null, null);
      playChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
      notificationManager.createNotificationChannel(playChannel);
    }

    if (notificationManager.getNotificationChannel(getChannelId(ChannelKind.PUSH)) == null) {
      String channelId = getChannelId(ChannelKind.PUSH);
      String channelName = getChannelName(ChannelKind.PUSH);
      int importance = getChannelImportance(ChannelKind.PUSH);
      NotificationChannel pushChannel = new NotificationChannel(channelId, channelName, importance);
      pushChannel.setDescription(getChannelDescription(ChannelKind.PUSH));
      pushChannel.enableLights(false);
      pushChannel.enableVibration(false);
      pushChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
      notificationManager.createNotificationChannel(pushChannel);
    }

    if (notificationManager.getNotificationChannel(getChannelId(ChannelKind.UPLOAD)) == null) {
      String channelId = getChannelId(ChannelKind.UPLOAD);
      String channelName = getChannelName(ChannelKind.UPLOAD);
      int importance = getChannelImportance(ChannelKind.UPLOAD);
      // The name pushChannel is local to this block. Here it holds the upload channel, not the
      // push channel.
      NotificationChannel pushChannel = new NotificationChannel(channelId, channelName, importance);
      pushChannel.setDescription(getChannelDescription(ChannelKind.UPLOAD));
      pushChannel.enableLights(false);
      pushChannel.enableVibration(false);
      pushChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
      notificationManager.createNotificationChannel(pushChannel);
    }

    if (notificationManager.getNotificationChannel(getChannelId(ChannelKind.IMPORT)) == null) {
      String channelId = getChannelId(ChannelKind.IMPORT);
      String channelName = getChannelName(ChannelKind.IMPORT);
      int importance = getChannelImportance(ChannelKind.IMPORT);
      NotificationChannel pushChannel = new NotificationChannel(channelId, channelName, importance);
      pushChannel.setDescription(getChannelDescription(ChannelKind.IMPORT));
      pushChannel.enableLights(false);
      pushChannel.enableVibration(false);
      pushChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
      notificationManager.createNotificationChannel(pushChannel);
    }
  }
}
