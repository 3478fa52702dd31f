/*
 * Animation-end callback for a HorizontalDivideEquallyLayout: it clears the layout's animating
 * flag before asking it to refresh, so the refresh runs with the animation already marked
 * finished.
 */
package app.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.kuaishou.athena.widget.HorizontalDivideEquallyLayout;

public class DivideAnimatorListener extends AnimatorListenerAdapter {
    public final HorizontalDivideEquallyLayout owner;

    public DivideAnimatorListener(final HorizontalDivideEquallyLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.owner.animating = false;
        this.owner.refreshLayout();
    }
}
