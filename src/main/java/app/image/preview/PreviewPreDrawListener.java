/*
 * One-shot pre-draw hook on the helper's list. On the first pre-draw it detaches itself, asks the
 * list to lay out again and resumes the activity's postponed enter transition.
 */
package app.image.preview;

import android.view.ViewTreeObserver;

import androidx.core.app.ActivityCompat;

public class PreviewPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final ImagePreviewHelper imagePreviewHelper;

    public PreviewPreDrawListener(final ImagePreviewHelper imagePreviewHelper) {
        this.imagePreviewHelper = imagePreviewHelper;
    }

    @Override
    public boolean onPreDraw() {
        // Removing itself first makes the hook run only once, and returning true lets this frame
        // draw.
        ImagePreviewHelper.getRecyclerView(this.imagePreviewHelper).getViewTreeObserver().removeOnPreDrawListener(this);
        ImagePreviewHelper.getRecyclerView(this.imagePreviewHelper).requestLayout();
        ActivityCompat.startPostponedEnterTransition(ImagePreviewHelper.getActivity(this.imagePreviewHelper));
        return true;
    }

}
