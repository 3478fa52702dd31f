/*
 * One-shot listener that showPopup attaches to the anchor's root view. On the next root layout it
 * removes itself from anchor.getRootView() and repositions the tip against the anchor, not against
 * the root view v.
 */
package app.share.panel;

import android.view.View;

public class RootLayoutRepositionListener implements View.OnLayoutChangeListener {
    public final ShareTipManager tipManager;
    public final View anchor;

    public RootLayoutRepositionListener(ShareTipManager tipManager, View anchor) {
        this.tipManager = tipManager;
        this.anchor = anchor;
    }


    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        anchor.getRootView().removeOnLayoutChangeListener(this);
        ShareTipManager.repositionFrom(tipManager, anchor);
    }
}
