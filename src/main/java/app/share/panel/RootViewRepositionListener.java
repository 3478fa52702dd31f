/*
 * Root-view layout listener that repositionTip re-arms after each move. It removes itself from
 * anchor.getRootView() and repositions the tip against the anchor, so tracking continues only
 * while the tip keeps showing.
 */
package app.share.panel;

import android.view.View;

public class RootViewRepositionListener implements View.OnLayoutChangeListener {
    public final ShareTipManager tipManager;
    public final View anchor;

    public RootViewRepositionListener(ShareTipManager tipManager, View anchor) {
        this.tipManager = tipManager;
        this.anchor = anchor;
    }


    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        anchor.getRootView().removeOnLayoutChangeListener(this);
        ShareTipManager.repositionFrom(tipManager, anchor);
    }
}
