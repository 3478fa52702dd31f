/*
 * Layout listener that showTip registers when the anchor has zero width. It keeps the prepared tip
 * view and its measured size until the anchor has a width, then shows the popup through
 * showPopupFrom.
 */
package app.share.panel;

import android.view.View;
import android.widget.TextView;

public class ShowTipListener implements View.OnLayoutChangeListener {
    public final ShareTipManager tipManager;
    public final View anchor;
    public final TextView tipView;
    public final int tipWidth;
    public final int tipHeight;

    public ShowTipListener(ShareTipManager tipManager, View anchor, TextView tipView, int tipWidth, int tipHeight) {
        this.tipManager = tipManager;
        this.anchor = anchor;
        this.tipView = tipView;
        this.tipWidth = tipWidth;
        this.tipHeight = tipHeight;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A layout that still leaves zero width is ignored and the listener stays attached for a
        // later one; otherwise it removes itself, so the popup is shown once.
        if (anchor.getWidth() == 0) {
            return;
        }
        anchor.removeOnLayoutChangeListener(this);
        ShareTipManager.showPopupFrom(tipManager, v, tipView, tipWidth, tipHeight);
    }
}
