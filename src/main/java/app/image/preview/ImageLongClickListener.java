package app.image.preview;

import android.view.View;

public class ImageLongClickListener implements View.OnLongClickListener {

    public final ImagePreviewFragment imagePreviewFragment;

    public ImageLongClickListener(final ImagePreviewFragment imagePreviewFragment) {
        this.imagePreviewFragment = imagePreviewFragment;
    }

    /**
     * Returning true consumes the long click, so the click handler does not also act on it.
     */
    @Override
    public boolean onLongClick(final View v) {
        ImagePreviewFragment.onImageLongClick(imagePreviewFragment);
        return true;
    }
}
