/*
 * One-shot pre-draw hook on the preview image. Before the image view next draws, it detaches
 * itself and resumes the activity's postponed enter transition.
 */
package app.image.preview;

import android.view.ViewTreeObserver;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

public class TransitionPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final ImagePreviewFragment imagePreviewFragment;

    public TransitionPreDrawListener(final ImagePreviewFragment imagePreviewFragment) {
        this.imagePreviewFragment = imagePreviewFragment;
    }

    @Override
    public boolean onPreDraw() {
        ImagePreviewFragment.getBigImageView(this.imagePreviewFragment).getViewTreeObserver().removeOnPreDrawListener(this);
        final FragmentActivity activity = this.imagePreviewFragment.getActivity();
        // If the fragment is detached by then, there is no activity to resume, and the frame still
        // draws because true is returned.
        if (activity != null) {
            ActivityCompat.startPostponedEnterTransition(activity);
        }
        return true;
    }
}
