/*
 * Handles drags of the preview pager. The activity finishes as soon as a drag begins, the
 * background fades as the drag offset grows, and full opacity returns when dragging stops.
 */
package app.image.preview;

import com.kuaishou.athena.business.image.ImagePreviewActivity;
import com.kuaishou.athena.widget.viewpager.FloatHackyViewPager;

public class ImagePreviewSwipeListener implements FloatHackyViewPager.DragListener {
    private final ImagePreviewActivity activity;

    public ImagePreviewSwipeListener(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDraggingChanged(boolean dragging) {
        if (dragging) {
            activity.finish();
        } else {
            activity.mPhotoBackground.setAlpha(1f);
        }
    }

    @Override
    public void onDragOffset(float percent) {
        // Alpha falls with the square of the offset: 0.5 gives 0.75 and 1 gives 0.
        activity.mPhotoBackground.setAlpha(1 - percent * percent);
    }
}
