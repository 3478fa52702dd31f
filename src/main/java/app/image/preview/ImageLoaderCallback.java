/*
 * Keeps the overlay tips of an ImagePreviewFragment in step with its image loader. onStart
 * replaces any failure tip with the loading tip. onFail swaps the loading tip for the failure tip
 * and turns that tip into a retry button. onSuccess removes both tips and sets zoom limits on the
 * loaded view. The fragment's overlay and image view are read through its static accessors on
 * every call.
 */
package app.image.preview;

import com.github.piasy.biv.view.CustomSubsamplingScaleImageView;
import com.kuaishou.athena.widget.tips.TipsType;

import app.tips.TipsHelper;

import java.io.File;

public class ImageLoaderCallback extends BaseImageLoaderCallback {

    public final ImagePreviewFragment imagePreviewFragment;

    public ImageLoaderCallback(final ImagePreviewFragment imagePreviewFragment) {
        this.imagePreviewFragment = imagePreviewFragment;
    }

    @Override
    public void onFail(final Exception e) {
        TipsHelper.hideTips(ImagePreviewFragment.getOverlayView(this.imagePreviewFragment), TipsType.LOADING);
        // The retry handler receives this callback and reaches the same fragment through it to
        // reload the first URL.
        TipsHelper.showTips(ImagePreviewFragment.getOverlayView(this.imagePreviewFragment), TipsType.LOADING_IMAGE_FAILED).setOnClickListener(new RetryClickListener(this));
    }

    @Override
    public void onStart() {
        TipsHelper.hideTips(ImagePreviewFragment.getOverlayView(this.imagePreviewFragment), TipsType.LOADING_IMAGE_FAILED);
        TipsHelper.showTips(ImagePreviewFragment.getOverlayView(this.imagePreviewFragment), TipsType.LOADING);
    }

    @Override
    public void onSuccess(final File file) {
        TipsHelper.hideTips(ImagePreviewFragment.getOverlayView(this.imagePreviewFragment), TipsType.LOADING_IMAGE_FAILED);
        TipsHelper.hideTips(ImagePreviewFragment.getOverlayView(this.imagePreviewFragment), TipsType.LOADING);
        // The scale view may be absent, and then no zoom limits are set.
        if (ImagePreviewFragment.getBigImageView(this.imagePreviewFragment).getSSIV() != null) {
            // The view itself accepts up to 10x. For the custom subclass, the listener below pulls
            // any scale above 7 back to 7, so a pinch to 8.2 ends at 7 while 6.5 is left alone.
            ImagePreviewFragment.getBigImageView(this.imagePreviewFragment).getSSIV().setMaxScale(10.0f);
            if (ImagePreviewFragment.getBigImageView(this.imagePreviewFragment).getSSIV() instanceof CustomSubsamplingScaleImageView) {
                final CustomSubsamplingScaleImageView customSubsamplingScaleImageView = (CustomSubsamplingScaleImageView) ImagePreviewFragment.getBigImageView(this.imagePreviewFragment).getSSIV();
                // Caps the zoom at 7x while the user scales the image.
                customSubsamplingScaleImageView.setListener(() -> {
                    if (ImagePreviewFragment.getBigImageView(imagePreviewFragment).getSSIV().getScale() > 7.0f) {
                        customSubsamplingScaleImageView.setCurrentScale(7.0f);
                    }
                });
            }
        }
    }
}
