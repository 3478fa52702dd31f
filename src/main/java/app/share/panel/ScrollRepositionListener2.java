/*
 * Scroll listener that repositionTip re-registers on the anchor's ViewTreeObserver after every
 * move. It unregisters itself on the next scroll change and repositions the tip again.
 */
package app.share.panel;

import android.view.View;
import android.view.ViewTreeObserver;

public class ScrollRepositionListener2 implements ViewTreeObserver.OnScrollChangedListener {
    public final ShareTipManager tipManager;
    public final View anchor;

    public ScrollRepositionListener2(ShareTipManager tipManager, View anchor) {
        this.tipManager = tipManager;
        this.anchor = anchor;
    }

    @Override
    public void onScrollChanged() {
        anchor.getViewTreeObserver().removeOnScrollChangedListener(this);
        ShareTipManager.repositionFrom(tipManager, anchor);
    }
}
