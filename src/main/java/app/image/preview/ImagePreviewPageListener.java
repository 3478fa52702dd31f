/*
 * On each page change in the preview pager, this records the new position in the activity and
 * moves the circle indicator to it. The activity is notified only after the position is stored.
 */
package app.image.preview;

import androidx.viewpager.widget.ViewPager;

import com.kuaishou.athena.business.image.ImagePreviewActivity;

public class ImagePreviewPageListener extends ViewPager.SimpleOnPageChangeListener {
    private final ImagePreviewActivity activity;

    public ImagePreviewPageListener(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        ImagePreviewActivity.setCurrentPosition(activity, position);
        activity.mIndicator.selectPage(position);
        ImagePreviewActivity.onCurrentPositionChanged(activity);
    }
}
