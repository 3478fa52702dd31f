/*
 * Click handler for the preview image: a tap ends the hosting activity through its exit
 * transition.
 */
package app.image.preview;

import android.view.View;

import androidx.core.app.ActivityCompat;

public class BackClickListener implements View.OnClickListener {

    public final ImagePreviewFragment imagePreviewFragment;

    public BackClickListener(final ImagePreviewFragment imagePreviewFragment) {
        this.imagePreviewFragment = imagePreviewFragment;
    }

    @Override
    public void onClick(final View v) {
        // A fragment that is no longer attached has no activity, so the tap is ignored.
        if (imagePreviewFragment.getActivity() != null) {
            ActivityCompat.finishAfterTransition(imagePreviewFragment.getActivity());
        }
    }
}
