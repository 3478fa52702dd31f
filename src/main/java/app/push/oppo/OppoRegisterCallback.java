/*
 * Handles the OPPO registration result. Response code 0 passes `regId` to PushManager as the new
 * OPPO token. Any other code only builds a text holding that code and the message from
 * OppoPushUtils.getErrorMsg.
 */
package app.push.oppo;

import com.velbeno.drabelia.push.PushChannel;
import com.velbeno.drabelia.push.oppo.OppoPushUtils;

import push.core.PushManager;
import app.oppopush.sdk.callback.PushCallbackBase;

public final class OppoRegisterCallback extends PushCallbackBase {
  @Override
  public void onRegister(int responseCode, String regId) {
    if (responseCode == 0) {
      PushManager.getInstance().onTokenChanged(PushChannel.OPPO, regId);
    } else {
      StringBuilder sb = new StringBuilder();
      sb.append("Oppo push init failed, errorCode: ").append(responseCode);
      sb.append(" , errorMsg: ").append(OppoPushUtils.getErrorMsg(responseCode));
      String msg = sb.toString();
    }
  }
}
