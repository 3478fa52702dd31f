/*
 * Starts the VIVO push client once per process, using the channel context from the init config.
 * The static flag is set only after initialize and turnOnPush have been called. Calls made outside
 * the main process return early without setting it, so they are tried again later.
 */
package app.push.vivo;

import android.content.Context;

import com.velbeno.drabelia.push.PushChannel;

import push.core.PushManager;
import app.push.util.PushUtils;
import com.vivo.push.PushClient;

public final class VivoPushInitializer {
  public static boolean sInitialized;

  public static void init() {
    if (sInitialized) {
      return;
    }
    final Context context = PushManager.getInstance().getInitConfig().getChannelContext(PushChannel.VIVO);

    if (!PushUtils.isInMainProcess(context)) {
      return;
    }

    PushClient.getInstance(context).initialize();
    // Result codes 0 and 1 read the current regId and pass it on as the VIVO token. Other codes
    // are ignored.
    PushClient.getInstance(context).turnOnPush(code -> {
      if (code == 0 || code == 1) {
        String regID = PushClient.getInstance(context).getRegId();
        PushManager.getInstance().onTokenChanged(PushChannel.VIVO, regID);
      }
    });
    // The flag is set once turnOnPush returns, before its callback has necessarily run.
    sInitialized = true;
  }
}
