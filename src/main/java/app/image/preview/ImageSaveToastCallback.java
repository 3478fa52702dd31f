/*
 * Save callback of the BigImageView that reports only the outcome: the success string on success
 * and the failure string on failure. Neither the saved path nor the error is shown to the user.
 */
package app.image.preview;

import com.github.piasy.biv.view.ImageSaveCallback;
import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.R;
import com.kuaishou.athena.utils.ToastUtil;

public class ImageSaveToastCallback implements ImageSaveCallback {

    public final ImagePreviewFragment imagePreviewFragment;

    public ImageSaveToastCallback(final ImagePreviewFragment imagePreviewFragment) {
        this.imagePreviewFragment = imagePreviewFragment;
    }

    @Override
    public void onFail(final Throwable t) {
        ToastUtil.showToast(KwaiApp.theApp.getString(R.string.nah));
    }

    @Override
    public void onSuccess(final String path) {
        ToastUtil.showToast(KwaiApp.theApp.getString(R.string.oah));
    }
}
