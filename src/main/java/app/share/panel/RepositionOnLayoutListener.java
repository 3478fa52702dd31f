/*
 * One-shot listener that ShareTipManager.showPopup puts on the anchor. On the anchor's next layout
 * it removes itself and asks the manager to reposition the tip against v, the anchor it is
 * attached to.
 */
package app.share.panel;

import android.view.View;

public class RepositionOnLayoutListener implements View.OnLayoutChangeListener {
    public final ShareTipManager tipManager;
    public final View anchor;

    public RepositionOnLayoutListener(ShareTipManager tipManager, View anchor) {
        this.tipManager = tipManager;
        this.anchor = anchor;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        anchor.removeOnLayoutChangeListener(this);
        ShareTipManager.repositionFrom(tipManager, v);
    }
}
