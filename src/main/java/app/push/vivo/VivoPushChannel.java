/*
 * Plugs the VIVO channel into PushManager. `init` runs the one-time VivoPushInitializer and then
 * may register a VivoPushReceiver at runtime. A failure is reported to the PushManager logger and
 * gives false. Activity resume and pause go to PushLifecycleHelper, and foreground changes are
 * ignored.
 */
package app.push.vivo;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;

import com.velbeno.drabelia.push.PushChannel;
import com.velbeno.drabelia.push.vivo.VivoPushReceiver;

import push.core.PushManager;
import push.core2.PushLifecycleHelper;
import push.core2.PushLifecycleListener;
import app.push.util.PushUtils;

public class VivoPushChannel implements PushLifecycleListener {
  private void registerPushReceiver(Context context) {
    // The receiver is added only on API 26 or higher, with target SDK 26 or higher, in the main
    // process.
    if (PushUtils.isPushAvailable(context)) {
      final IntentFilter intentFilter = new IntentFilter();
      intentFilter.addAction("com.vivo.pushclient.action.RECEIVE");
      // Each call registers a new receiver instance.
      context.registerReceiver(new VivoPushReceiver(), intentFilter);
    }
  }

  public static void register() {
    PushManager.getInstance().registerChannelListener(PushChannel.VIVO, new VivoPushChannel());
  }

  @Override public boolean init(Context context) {
    PushManager.getInstance().isDebug();

    try {
      // The initializer runs first, so if it throws, no receiver is registered.
      VivoPushInitializer.init();
      registerPushReceiver(context);
      return true;
    } catch (Exception e) {
      PushManager.getInstance().isDebug();
      PushManager.getInstance().getLogger().onChannelFailed(PushChannel.VIVO, e);
      return false;
    }
  }

  @Override public void onAppAttached(Context context) {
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
