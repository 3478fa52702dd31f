/*
 * Plugs the OPPO channel into PushManager. `register` adds a new instance as the OPPO listener.
 * `init` starts the OPPO SDK only when the init config enables that channel. Activity resume and
 * pause are passed on to PushLifecycleHelper. Foreground changes turn payload notifications on or
 * off through PushNotifyController.
 */
package app.push.oppo;

import android.app.Activity;
import android.content.Context;

import com.velbeno.drabelia.push.PushChannel;
import com.velbeno.drabelia.push.oppo.OppoPushUtils;

import push.core.PushManager;
import push.core2.PushLifecycleHelper;
import push.core2.PushLifecycleListener;
import app.oppopush.sdk.PushNotifyController;

public class OppoPushChannel implements PushLifecycleListener {
  public static void register() {
    PushManager.getInstance().registerChannelListener(PushChannel.OPPO, new OppoPushChannel());
  }

  @Override public void onAppAttached(Context context) {
  }

  @Override public boolean init(Context context) {
    PushManager.getInstance().isDebug();
    // A disabled channel returns false before any SDK call is made.
    if (!PushManager.getInstance().getInitConfig().isChannelEnabled(PushChannel.OPPO)) {
      return false;
    }
    try {
      OppoPushUtils.init(context);
      return true;
    } catch (Throwable t) {
      PushManager.getInstance().isDebug();
      PushManager.getInstance().getLogger().onChannelFailed(PushChannel.OPPO, t);
      return false;
    }
  }

  @Override public void onActivityResumed(Activity activity) {
    // The helper gets resume as its created event and pause as its destroyed event.
    PushLifecycleHelper.onActivityCreated(this, activity);
  }

  @Override public void onActivityPaused(Activity activity) {
    PushLifecycleHelper.onActivityDestroyed(this, activity);
  }

  @Override public void onForegroundChanged(boolean foreground) {
    // Payload notifications are shown only while the app is in the foreground.
    if (foreground) {
      PushNotifyController.getInstance().enablePayloadNotify();
    } else {
      PushNotifyController.getInstance().disablePayloadNotify();
    }
    if (PushManager.getInstance().isDebug()) {
      String msg = "Oppo push enableShowPayloadPushNotify enable: " + foreground;
    }
  }
}
