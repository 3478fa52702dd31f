/*
 * Handles a WeChat SendAuth result for binding. It clears the binding flag; on success it passes
 * the auth code, app id and extra params to the activity's bindWithCode, and on any other outcome
 * it finishes the activity with a cancel or fail BindResult.
 */
package app.pay.gateway.ui;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.velbeno.gateway.pay.R;
import com.velbeno.gateway.pay.activity.WechatSSOActivity;
import com.velbeno.gateway.pay.response.BindResult;

import app.pay.gateway.callback.AuthCallback;
import app.sdk.pay.gateway.model.AuthResponse;
import app.sdk.pay.gateway.util.PayLogger;

public class WechatBindCallback implements AuthCallback {
  public final WechatSSOActivity mActivity;

  public WechatBindCallback(WechatSSOActivity activity) {
    mActivity = activity;
  }

  @Override
  public void onAuthResult(int bizId, String state, String code, AuthResponse response) {
    BindResult result;
    WechatSSOActivity.setBinding(mActivity, false);

    Object data = response.data;
    if (data instanceof SendAuth.Resp) {
      if (response.errorCode == 0) {
        SendAuth.Resp resp = (SendAuth.Resp) data;
        // No BindResult is made on this path, and this method does not finish the activity.
        WechatSSOActivity.bindWithCode(mActivity, WechatSSOActivity.getAppId(mActivity), resp.code,
          WechatSSOActivity.getExtraParams(mActivity));
      } else {
        if (response.errorCode == -2 || response.errorCode == -4) {
          // -2 and -4 become a cancel carrying a localized string resource; other codes fail with
          // the SDK's error message.
          result = BindResult.cancel(mActivity.getString(R.string.Cbh));
        } else {
          result = BindResult.fail(response.errorMessage);
        }
        WechatSSOActivity.finishWithResult(mActivity, result);
      }
      PayLogger.log("wechat bind finish, errorCode=" + response.errorCode + ", errorMsg="
        + response.errorMessage);
    } else {
      // When the data is not a SendAuth.Resp, the activity finishes with a failure carrying the
      // response's error message.
      PayLogger.log("wechat bind failed, response invalid");
      WechatSSOActivity.finishWithResult(mActivity, BindResult.fail(response.errorMessage));
    }
  }
}
