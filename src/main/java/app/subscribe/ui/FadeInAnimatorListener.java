/*
 * Listener for the refresh banner's show animation. At the start it makes the banner transparent
 * and visible; at the end or on cancel it leaves the banner fully opaque at zero offset, so
 * RefreshClickListener's cancel still leaves it fully shown.
 */
package app.subscribe.ui;

import android.animation.Animator;
import android.view.View;

public class FadeInAnimatorListener implements Animator.AnimatorListener {
    public final SubscribeFragment fragment;

    public FadeInAnimatorListener(SubscribeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Alpha is set to 0 before the view becomes visible, so it is never drawn at its previous
        // alpha.
        SubscribeFragment.getRefreshBanner(this.fragment).setAlpha(0.0f);
        SubscribeFragment.getRefreshBanner(this.fragment).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        SubscribeFragment.getRefreshBanner(this.fragment).setAlpha(1.0f);
        SubscribeFragment.getRefreshBanner(this.fragment).setTranslationY(0.0f);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        SubscribeFragment.getRefreshBanner(this.fragment).setAlpha(1.0f);
        SubscribeFragment.getRefreshBanner(this.fragment).setTranslationY(0.0f);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
