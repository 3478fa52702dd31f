/*
 * Runnable that applies the given layout params to the controller's web view. First, if the top
 * margin is still zero, it sets the margin to minus the root view's measured height.
 */
package app.titlebar;

import android.widget.RelativeLayout;

public class TopMarginUpdater implements Runnable {
    public final TopBarController controller;
    public final RelativeLayout.LayoutParams layoutParams;

    public TopMarginUpdater(TopBarController controller, RelativeLayout.LayoutParams layoutParams) {
        this.controller = controller;
        this.layoutParams = layoutParams;
    }

    @Override
    public void run() {
        if (layoutParams.topMargin == 0) {
            // Reads the measured height, so this must run after layout; a height of 0 leaves the
            // margin at 0.
            layoutParams.topMargin = -TopBarController.getRootView(controller).getMeasuredHeight();
        }
        TopBarController.getWebView(controller).setLayoutParams(layoutParams);
    }
}
