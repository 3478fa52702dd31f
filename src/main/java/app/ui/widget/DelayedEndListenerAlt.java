/*
 * Listens for an animation's end and then removes the given push tip view by calling its
 * detachNow.
 */
package app.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class DelayedEndListenerAlt extends AnimatorListenerAdapter {
    public final PushTipWindow.PushTipView pushTipView;

    public DelayedEndListenerAlt(PushTipWindow.PushTipView pushTipView) {
        this.pushTipView = pushTipView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The 50 ms post runs detachNow later on the view's queue, outside onAnimationEnd.
        pushTipView.postDelayed(() -> pushTipView.detachNow(), 50L);
    }
}
