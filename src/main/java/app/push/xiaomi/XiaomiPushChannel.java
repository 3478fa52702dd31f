/*
 * Plugs the XIAOMI channel into PushManager. On attach it clears SDK notifications and reports any
 * failure as a wrapped exception. `init` stops unless the channel is enabled and the process is
 * the main one. It can then install debug logging, reads the app id and key from manifest
 * meta-data, and registers with MiPushClient. Last, it registers at runtime any receiver the
 * manifest does not declare. Any Throwable during setup is reported to the PushManager logger and
 * gives false.
 */
package app.push.xiaomi;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.push.service.receivers.NetworkStatusReceiver;
import com.xiaomi.push.service.receivers.PingReceiver;
import com.velbeno.drabelia.push.PushChannel;
import com.velbeno.drabelia.push.xiaomi.XiaomiPushReceiver;

import push.core.PushManager;
import push.core2.PushLifecycleHelper;
import push.core2.PushLifecycleListener;
import app.push.util.PushUtils;

public class XiaomiPushChannel implements PushLifecycleListener {
  private void registerPushReceivers(Context context) {
    // The network and ping receivers are added only when the push service checks pass.
    if (PushUtils.isPushServiceAvailable(context)) {
      // A runtime receiver is added only when no manifest receiver for that class resolves.
      if (!PushUtils.isReceiverRegistered(context, NetworkStatusReceiver.class)) {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        intentFilter.addCategory("android.intent.category.DEFAULT");
        context.registerReceiver(new NetworkStatusReceiver(), intentFilter);
      }

      if (!PushUtils.isReceiverRegistered(context, PingReceiver.class)) {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.xiaomi.push.PING_TIMER");
        context.registerReceiver(new PingReceiver(), intentFilter);
      }
    }

    // The message receiver is gated by the main-process check instead of the push service check.
    if (PushUtils.isPushAvailable(context)) {
      if (!PushUtils.isReceiverRegistered(context, XiaomiPushReceiver.class)) {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.xiaomi.mipush.RECEIVE_MESSAGE");
        intentFilter.addAction("com.xiaomi.mipush.MESSAGE_ARRIVED");
        intentFilter.addAction("com.xiaomi.mipush.ERROR");
        context.registerReceiver(new XiaomiPushReceiver(), intentFilter);
      }
    }
  }

  public static void register() {
    PushManager.getInstance().registerChannelListener(PushChannel.XIAOMI, new XiaomiPushChannel());
  }

  @Override public void onAppAttached(Context context) {
    try {
      MiPushClient.clearNotification(context);
    } catch (Exception e) {
      PushManager.getInstance().isDebug();
      // The cause is wrapped in a new Exception, so the logger gets both the context text and the
      // original error.
      PushManager.getInstance().getLogger().onChannelFailed(PushChannel.XIAOMI, new Exception("Xiaomi clearAllNotification fail", e));
    }
  }

  @Override public boolean init(Context context) {
    PushManager.getInstance().isDebug();

    if (!PushManager.getInstance().getInitConfig().isChannelEnabled(PushChannel.XIAOMI)) {
      return false;
    }
    if (!PushUtils.isInMainProcess(context)) {
      return false;
    }

    try {
      // File logging and the XiaomiLogger adapter are installed only in debug mode, before
      // registration, so registration output is captured.
      if (PushManager.getInstance().isDebug()) {
        Logger.enablePushFileLog(context);
        Logger.sUserLogger = new XiaomiLogger(this);
        Logger.setPushLog(context);
      }
      // A missing package throws NameNotFoundException. A missing meta-data bundle or key gives
      // null, which throws NullPointerException on use. The catch below turns each of these into
      // false.
      ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      final Bundle metaData = applicationInfo.metaData;
      // The first character of each meta-data value is dropped. For example, "x123" becomes "123".
      String APP_ID = metaData.getString("PUSH_XIAOMI_APP_ID").substring(1);
      String APP_KEY = metaData.getString("PUSH_XIAOMI_APP_KEY").substring(1);

      // Registration comes before receiver setup, so if it throws, no receivers are added.
      MiPushClient.registerPush(context, APP_ID, APP_KEY);
      registerPushReceivers(context);
      return true;
    } catch (Throwable t) {
      PushManager.getInstance().isDebug();
      PushManager.getInstance().getLogger().onChannelFailed(PushChannel.XIAOMI, t);
      return false;
    }
  }

  @Override public void onActivityResumed(Activity activity) {
    PushLifecycleHelper.onActivityCreated(this, activity);
  }

  @Override public void onActivityPaused(Activity activity) {
    PushLifecycleHelper.onActivityDestroyed(this, activity);
  }

  @Override public void onForegroundChanged(boolean foreground) {

  }
}
