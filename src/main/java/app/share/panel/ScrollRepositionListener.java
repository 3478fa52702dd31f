/*
 * One-shot scroll listener that showPopup registers on the anchor's ViewTreeObserver. The first
 * scroll change anywhere in that tree unregisters it and repositions the tip against the anchor.
 */
package app.share.panel;

import android.view.View;
import android.view.ViewTreeObserver;

public class ScrollRepositionListener implements ViewTreeObserver.OnScrollChangedListener {
    public final ShareTipManager tipManager;
    public final View anchor;

    public ScrollRepositionListener(ShareTipManager tipManager, View anchor) {
        this.tipManager = tipManager;
        this.anchor = anchor;
    }

    @Override
    public void onScrollChanged() {
        anchor.getViewTreeObserver().removeOnScrollChangedListener(this);
        ShareTipManager.repositionFrom(tipManager, anchor);
    }
}
