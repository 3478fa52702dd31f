package app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * AnimatorListenerAdapter that on animation end shrinks the height and
 * bottom padding of the bottom view by the offset, then resets the
 * target view's translationY to 0. Forwards onAnimationEnd to the
 * owner's optional listener.
 */
public class AnimationEndListener extends AnimatorListenerAdapter {

    public final int offset;
    public final OvershootSlideInOnPreDraw owner;

    public AnimationEndListener(OvershootSlideInOnPreDraw owner, int offset) {
        this.owner = owner;
        this.offset = offset;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Without shouldPad the bottom view and translation stay as they are; only the callback is
        // forwarded.
        if (owner.shouldPad) {
            if (owner.bottomView != null) {
                // Changes the params height in place without requestLayout; setPadding below
                // triggers the layout pass.
                owner.bottomView.getLayoutParams().height -= offset;
                owner.bottomView.setPadding(
                    owner.bottomView.getPaddingLeft(),
                    owner.bottomView.getPaddingTop(),
                    owner.bottomView.getPaddingRight(),
                    owner.bottomView.getPaddingBottom() - offset
                );
            }
            // Translation returns to 0 once the offset is handled by the layout change.
            owner.target.setTranslationY(0);
        }
        Animator.AnimatorListener listener = owner.listener;
        if (listener != null) {
            listener.onAnimationEnd(animation);
        }
    }
}
