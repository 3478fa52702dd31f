/*
 * Sends the WeChat login request for WeChatSSOActivity on the UI thread. It marks the activity as
 * awaiting a response and reports the resume flags to ShareManager before requestLogin. It stores
 * the transaction that requestLogin returns for a new WeChatSsoCallback, then reports that
 * transaction with the same flags.
 */
package app.sso.callback;

import com.kuaishou.athena.sns.activity.WeChatSSOActivity;
import com.velbeno.utility.Log;

import app.login.share.ShareManager;

/**
 * 向微信平台发起请求
 */
public class WeChatSendAuthTask implements Runnable {
    public final WeChatAuthTimerTask timerTask;

    public WeChatSendAuthTask(WeChatAuthTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        try {
            timerTask.activity.awaitingResponse = true;

            // 两个状态合成标记位：第 0 位与第 1 位
            int authFlags = (timerTask.activity.isResumed() ? 1 : 0) |
                    (WeChatSSOActivity.isResumed2(timerTask.activity) ? 1 : 0) << 1;
            // Bit 0 is isResumed and bit 1 is isResumed2; << binds tighter than |, so only the
            // second set gives 2, and both set gives 3.
            ShareManager.onSendRequestStatus(authFlags);
            timerTask.activity.transaction = timerTask.activity.requestLogin(
                    new WeChatSsoCallback(this));
            ShareManager.onSendRequest(timerTask.activity.transaction, authFlags);
        } catch (Exception e) {
            Log.e("WechatSSO", "sendAuthReq", e);
            timerTask.activity.finishWithException(e);
        } finally {
            try {
                // Runs on success and failure alike; an error from cancelling the timer is only
                // printed, so it cannot replace the outcome above.
                WeChatSSOActivity.getTimer(timerTask.activity).cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
