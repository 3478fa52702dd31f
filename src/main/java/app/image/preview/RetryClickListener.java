/*
 * Retry handler on the failure tip. It replaces that tip with the loading tip and asks the image
 * view to load the fragment's first thumbnail URL again. It reaches the fragment through the
 * ImageLoaderCallback that created it.
 */
package app.image.preview;

import android.net.Uri;
import android.view.View;

import com.kuaishou.athena.widget.tips.TipsType;

import app.CollectionUtils;
import app.tips.TipsHelper;

public class RetryClickListener implements View.OnClickListener {

    public final ImageLoaderCallback imageLoaderCallback;

    public RetryClickListener(final ImageLoaderCallback imageLoaderCallback) {
        this.imageLoaderCallback = imageLoaderCallback;
    }

    @Override
    public void onClick(final View v) {
        TipsHelper.hideTips(ImagePreviewFragment.getOverlayView(this.imageLoaderCallback.imagePreviewFragment), TipsType.LOADING_IMAGE_FAILED);
        TipsHelper.showTips(ImagePreviewFragment.getOverlayView(this.imageLoaderCallback.imagePreviewFragment), TipsType.LOADING);
        // Without a thumbnail, or with no URLs, no load is requested and the loading tip stays on
        // screen.
        if (ImagePreviewFragment.getThumbnail(this.imageLoaderCallback.imagePreviewFragment) != null && !CollectionUtils.isEmpty(ImagePreviewFragment.getThumbnail(this.imageLoaderCallback.imagePreviewFragment).mUrls)) {
            ImagePreviewFragment.getBigImageView(this.imageLoaderCallback.imagePreviewFragment).showImage(Uri.parse(ImagePreviewFragment.getThumbnail(this.imageLoaderCallback.imagePreviewFragment).mUrls.get(0).mUrl));
        }
    }
}
