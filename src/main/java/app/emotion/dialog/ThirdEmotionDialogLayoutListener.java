/*
 * Completes the first display of the third-party emotion popup. On the root view's first global
 * layout it binds the stored endpoints into the image view and removes itself. It then sets the
 * dialog window to wrap-content at the stored anchor coordinates with top-left gravity.
 */
package app.emotion.dialog;

import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

public  class ThirdEmotionDialogLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ThirdEmotionDialogFragment fragment;
    public final Window window;

    public ThirdEmotionDialogLayoutListener(ThirdEmotionDialogFragment fragment, Window window) {
        this.fragment = fragment;
        this.window = window;
    }

    @Override
    public void onGlobalLayout() {
        // If the fragment is no longer added, nothing happens and the listener stays attached, so
        // it checks again on the next layout.
        if (!fragment.isAdded()) {
            return;
        }

        if(ThirdEmotionDialogFragment.getImageView(fragment) != null){
            ThirdEmotionDialogFragment.getImageView(fragment).bindEndpoints(ThirdEmotionDialogFragment.getImageUrls(fragment));
        }

        // Removed after one pass so later layouts leave the image and window position alone.
        ThirdEmotionDialogFragment.getRootView(fragment).getViewTreeObserver().removeOnGlobalLayoutListener(this);

        WindowManager.LayoutParams layoutParams = window.getAttributes();


        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Overwrites all window flags so outside touches pass to the windows behind.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        layoutParams.x = ThirdEmotionDialogFragment.getAnchorX(fragment);
        layoutParams.y = ThirdEmotionDialogFragment.getAnchorY(fragment);
        window.setAttributes(layoutParams);

    }
}
