package app.gesture;

import android.view.View;

/**
 * A single tap on a zoomable image view, at view coordinates.
 */
public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
