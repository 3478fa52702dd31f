package app.image.preview;

import android.view.View;

public class ImageLongClickListener implements View.OnLongClickListener {

    public final ImagePreviewFragment imagePreviewFragment;

    public ImageLongClickListener(final ImagePreviewFragment imagePreviewFragment) {
        this.imagePreviewFragment = imagePreviewFragment;
    }

    /**
     * Returning false leaves the long click unconsumed, so other handlers may still act on it.
     */
    @Override
    public boolean onLongClick(final View v) {
        ImagePreviewFragment.onImageLongClick(imagePreviewFragment);
        return false;
    }
}
