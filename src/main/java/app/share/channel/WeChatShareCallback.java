/*
 * Handles WeChat's reply to a share request that was registered with ShareManager. Any error is
 * written to the file, LogManager and SpaceShipLog sinks. The user then sees a success or cancel
 * toast, and on success the caller's callback is notified with its payload and the channel.
 */
package app.share.channel;

import android.util.Log;

import com.kuaishou.athena.utils.ToastUtil;

import app.login.share.ShareManager;

import app.log2.SpaceShipLog;
import app.log3.FileLog;
import app.logging.LogManager;

public class WeChatShareCallback implements ShareManager.WeChatResponseListener {
    private final WeChatShareChannel channel;
    private final ShareContent shareParams;

    public WeChatShareCallback(WeChatShareChannel channel, ShareContent shareParams) {
        this.channel = channel;
        this.shareParams = shareParams;
    }

    @Override
    public void onResponse(int type, String subData, String tag, ShareManager.WeChatResponse response) {
        // Logging depends only on mError being present, so an error can be logged even when the
        // response also reports success or cancellation.
        if (response.mError != null) {
            String errStr = response.mErrorCode
                    + "   wechat_error \n"
                    + response.mErrorMessage + "  \n "
                    + Log.getStackTraceString(response.mError);
            FileLog.writeLog(errStr);
            LogManager.log(16,errStr, "wechat_error");
            SpaceShipLog.e("wechat_error", errStr);
        }
        // A response that is neither successful nor cancelled shows no toast; only the logging
        // above records it.
        if (response.success) {
            ToastUtil.showToast("分享成功");
            if (shareParams.extra != null && shareParams.extra.callback != null) {
                shareParams.extra.callback.onShared(shareParams.extra.payload, channel);
            }
        } else if (response.cancelled) {
            ToastUtil.showToast("分享已取消");
        }
    }
}
