/*
 * Turns a WeChat SendAuth result into an AuthThirdResult. It first clears the activity's
 * authorizing flag, and every path then finishes the activity with the result.
 */
package app.pay.gateway.ui;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.velbeno.gateway.pay.activity.WechatAuthActivity;
import com.velbeno.gateway.pay.params.AuthThirdResult;

import app.pay.gateway.callback.AuthCallback;
import app.sdk.pay.gateway.model.AuthResponse;
import app.sdk.pay.gateway.util.PayLogger;

public class WechatAuthCallback implements AuthCallback {
  public final WechatAuthActivity mActivity;

  public WechatAuthCallback(WechatAuthActivity activity) {
    mActivity = activity;
  }

  @Override
  public void onAuthResult(int bizId, String state, String code, AuthResponse response) {
    WechatAuthActivity.setAuthorizing(mActivity, false);

    Object data = response.data;
    AuthThirdResult result;
    // errorCode 0 is success and carries the response's auth code; -2 and -4 count as cancel; any
    // other code is a failure. Each case passes the code as a string, e.g. "-4".
    if (data instanceof SendAuth.Resp) {
      if (response.errorCode == 0) {
        SendAuth.Resp resp = (SendAuth.Resp) data;
        result = AuthThirdResult.success(response.errorCode + "", resp.code);
      } else if (response.errorCode == -2 || response.errorCode == -4) {
        result = AuthThirdResult.cancel(response.errorCode + "", response.errorMessage);
      } else {
        result = AuthThirdResult.fail(response.errorCode + "", response.errorMessage);
      }
    } else {
      PayLogger.log("wechat auth failed, response invalid");
      // Data of any other type, including null, fails with a null code.
      result = AuthThirdResult.fail(null, "wechat response invalid");
    }
    WechatAuthActivity.finishWithResult(mActivity, result);
  }
}
