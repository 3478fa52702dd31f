/*
 * On the first layout pass it runs the activity's one-time init and sets its flag. After that, it
 * refreshes the image view only when the view's bounds actually changed.
 */
package app.crop;

import android.camera.ImageCropActivity;
import android.view.View;

public class CropLayoutListener implements View.OnLayoutChangeListener {
    public final ImageCropActivity activity;

    public CropLayoutListener(final ImageCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLayoutChange(final View v, int left, int top,
                               int right, int bottom, int oldLeft, int oldTop,
                               int oldRight, int oldBottom)
    {
        if (!activity.mInitialized) {
            activity.init();
            // The flag is set after init returns, so if init throws, the next layout pass tries
            // init again.
            activity.mInitialized = true;
        } else if ((left != oldLeft) || (top != oldTop)
                   || (right != oldRight) || (bottom != oldBottom)) {

            activity.mImageView.update();
        }
    }
}
