/*
 * Positions an AnimatedDialogFragment's content view after layout has measured it, centering it on
 * an anchor view and placing it above or below that anchor, then reveals the hidden container.
 * Origin values are written into the dialog first and then read back to set the content view's
 * translations, so the origin step must finish before the translation step.
 */
package app.ui.widget;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentActivity;

import com.kuaishou.athena.KwaiApp;

import app.ViewUtils;

public class CenterLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AnimatedDialogFragment dialog;
    public final FragmentActivity hostActivity;

    public CenterLayoutListener(AnimatedDialogFragment dialog, FragmentActivity hostActivity) {
        this.dialog = dialog;
        this.hostActivity = hostActivity;
    }

    @Override
    public void onGlobalLayout() {
        if (this.dialog.isAdded()) {
            // Removing itself first makes the placement happen once. If the dialog is not yet
            // added, the listener stays registered and tries again on the next layout.
            this.dialog.containerLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            View contentView = AnimatedDialogFragment.getContentView(this.dialog);
            if (this.dialog.anchorView != null) {
                int[] location = new int[2];
                this.dialog.anchorView.getLocationOnScreen(location);
                // Horizontal center of the anchor in screen pixels. For example, an anchor at
                // x=100 with width 80 gives 140, and a 200-wide content then gets originX 140 -
                // 100 = 40.
                int anchorCenterX = location[0] + (this.dialog.anchorView.getWidth() / 2);
                // Screen coordinates include the status bar, so its height is subtracted unless
                // the activity is full screen.
                int topOffset = ViewUtils.isFullScreen(this.hostActivity) ? 0 : ViewUtils.getStatusBarHeight(KwaiApp.theApp);
                AnimatedDialogFragment.setOriginX(this.dialog, anchorCenterX - (contentView.getWidth() / 2));
                // Position 0 puts the content's bottom at the anchor's top, and position 1 puts
                // its top at the anchor's bottom. Any other value leaves originY unchanged.
                if (AnimatedDialogFragment.getPosition(this.dialog) == 0) {
                    AnimatedDialogFragment.setOriginY(this.dialog, (location[1] - contentView.getHeight()) - topOffset);
                } else if (AnimatedDialogFragment.getPosition(this.dialog) == 1) {
                    AnimatedDialogFragment.setOriginY(this.dialog, (location[1] + this.dialog.anchorView.getHeight()) - topOffset);
                }
                if (AnimatedDialogFragment.isCancelOnTouchOutside(this.dialog)) {
                    // Clamps originX to the range 0 to screenWidth - contentWidth. With a screen
                    // of 1080 and content of 200, -60 becomes 0 and 950 becomes 880.
                    AnimatedDialogFragment.setOriginX(this.dialog, Math.max(0, Math.min(ViewUtils.getScreenWidth(KwaiApp.theApp) - contentView.getWidth(), AnimatedDialogFragment.getOriginX(this.dialog))));
                }
                this.dialog.onSizeChanged(anchorCenterX, AnimatedDialogFragment.getOriginX(this.dialog));
            }
            // Animated dialogs start shifted right of the origin by the dialog's width. Without
            // animation, the X translation is left as it is.
            if (AnimatedDialogFragment.isAnimated(this.dialog)) {
                contentView.setTranslationX(AnimatedDialogFragment.getOriginX(this.dialog) + AnimatedDialogFragment.getWidth(this.dialog));
            }
            contentView.setTranslationY(AnimatedDialogFragment.getOriginY(this.dialog) + AnimatedDialogFragment.getOffsetY(this.dialog));
            // The container stays hidden until it is positioned, which avoids a visible jump.
            this.dialog.containerLayout.setVisibility(View.VISIBLE);
        }
    }
}
