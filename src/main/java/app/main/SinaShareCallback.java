/*
 * Weibo SDK listener for share results in the share activity. Every outcome shows a toast and then
 * finishes the activity unless it is already finishing; an error also logs the SDK's message and
 * detail.
 */
package app.main;

import com.kuaishou.athena.SinaShareActivity;
import com.kuaishou.athena.utils.ToastUtil;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;

import app.log2.SpaceShipLog;

public class SinaShareCallback implements WbShareCallback {

    public final SinaShareActivity sinaShareActivity;

    @Override
    public void onCancel() {
        // The toast reads "share cancelled"; the success and error branches show "share succeeded"
        // and "share failed".
        ToastUtil.showToast("分享取消");
        // The isFinishing guard avoids a second finish call when the activity is already closing.
        if (!this.sinaShareActivity.isFinishing()) {
            this.sinaShareActivity.finish();
        }
    }

    @Override
    public void onComplete() {
        ToastUtil.showToast("分享成功");
        if (!this.sinaShareActivity.isFinishing()) {
            this.sinaShareActivity.finish();
        }
    }

    @Override
    public void onError(UiError uiError) {
        ToastUtil.showToast("分享失败");
        // Message and detail are logged as separate entries under the same tag.
        SpaceShipLog.e("sinaShare", uiError.errorMessage);
        SpaceShipLog.e("sinaShare", uiError.errorDetail);
        if (!this.sinaShareActivity.isFinishing()) {
            this.sinaShareActivity.finish();
        }
    }

    public SinaShareCallback(SinaShareActivity sinaShareActivity) {
        this.sinaShareActivity = sinaShareActivity;
    }

}
