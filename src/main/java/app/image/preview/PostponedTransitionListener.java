/*
 * Image controller listener that resumes the fragment's postponed enter transition when the final
 * image is set and also when loading fails, so a failed load does not hold the transition back.
 * The fragment decides whether this page may resume it.
 */
package app.image.preview;

import android.graphics.drawable.Animatable;

import androidx.annotation.Nullable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

public class PostponedTransitionListener extends BaseControllerListener<ImageInfo> {

    public final ImagePreviewFragment imagePreviewFragment;

    public PostponedTransitionListener(final ImagePreviewFragment imagePreviewFragment) {
        this.imagePreviewFragment = imagePreviewFragment;
    }

    @Override
    public void onFailure(final String s, final Throwable t) {
        imagePreviewFragment.startPostponedEnterTransition();
    }

    @Override
    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
        this.imagePreviewFragment.startPostponedEnterTransition();
    }

}
