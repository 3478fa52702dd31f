/*
 * One-shot layout listener that repositionTip re-adds to the anchor after each move. On the next
 * layout it removes itself and repositions the tip against v, the anchor it is attached to.
 */
package app.share.panel;

import android.view.View;

public class ViewLayoutRepositionListener implements View.OnLayoutChangeListener {
    public final ShareTipManager tipManager;
    public final View anchor;

    public ViewLayoutRepositionListener(ShareTipManager tipManager, View anchor) {
        this.tipManager = tipManager;
        this.anchor = anchor;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        anchor.removeOnLayoutChangeListener(this);
        ShareTipManager.repositionFrom(tipManager, v);
    }
}
