package app.image.display;

import android.content.Context;

import com.kuaishou.athena.R;
import com.kuaishou.athena.utils.ToastUtil;

import app.image.ImageDownloader;

/**
 * Download callback that toasts the outcome, using one string resource on success and another on
 * failure, whichever value isRetry has.
 */
public final class RecordToastCallback implements ImageDownloader.DownloadCallback {

    public final boolean isRetry;
    public final Context context;

    public RecordToastCallback(boolean isRetry, Context context) {
        this.isRetry = isRetry;
        this.context = context;
    }

    @Override
    public void onResult(boolean success) {
        // 提示下载成功 or 下载失败
        if (success) {
            if (isRetry) {
                // Strings are read from the stored context when the download finishes, so that
                // context must still be usable then.
                ToastUtil.showToast(context.getResources().getString(R.string.oah));
            } else {
                ToastUtil.showToast(context.getResources().getString(R.string.oah));
            }
        } else {
            if (isRetry) {
                ToastUtil.showToast(context.getResources().getString(R.string.nah));
            } else {
                ToastUtil.showToast(context.getResources().getString(R.string.nah));
            }
        }
    }
}
