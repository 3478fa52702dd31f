/*
 * Receives the WeChat response to a request sent by WeChatSendAuthTask and ends WeChatSSOActivity
 * to match. It clears awaitingResponse first. Only an auth response with ERR_OK returns RESULT_OK,
 * with the code in the "code" extra that WeChatSsoResultListener reads. Cancel or denial, other
 * auth errors and non-auth responses each go to a different finish method of the activity.
 */
package app.sso.callback;

import android.app.Activity;
import android.content.Intent;

import com.kuaishou.athena.sns.activity.WeChatSSOActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import app.login.share.ShareManager;

public class WeChatSsoCallback implements ShareManager.WeChatResponseListener {
    public final WeChatSendAuthTask task;

    public WeChatSsoCallback(WeChatSendAuthTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(int errCode, String errMsg, String openId,
                           ShareManager.WeChatResponse weChatResponse) {
        WeChatSSOActivity activity = task.timerTask.activity;

        activity.awaitingResponse = false;
        Object wxResponse = weChatResponse.mSource;
        if (wxResponse instanceof SendAuth.Resp) {
            // 收到微信授权响应
            int errorCode = weChatResponse.mErrorCode;
            // The code checked is the wrapped response's mErrorCode, not the errCode argument.
            if (errorCode == BaseResp.ErrCode.ERR_OK) {
                SendAuth.Resp info = (SendAuth.Resp) wxResponse;

                Intent intent = new Intent();
                intent.putExtra("code", info.code);
                task.timerTask.activity.setResult(Activity.RESULT_OK, intent);
                task.timerTask.activity.finish();
            } else if (errorCode == BaseResp.ErrCode.ERR_USER_CANCEL ||
                       errorCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
                // User cancel and auth denial share this path and pass null.
                task.timerTask.activity.finishWithFailure(null);
            } else {
                activity.finishWithLoginFailed(weChatResponse.mErrorMessage);
            }
        } else {
            // 响应不是授权结果
            activity.finishWithLoginFailure();
        }
    }
}
