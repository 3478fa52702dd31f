/*
 * Listener for the refresh banner's hide animation. At the start it makes the banner opaque and
 * visible; at the end or on cancel it sets the banner GONE and resets its offset and alpha.
 */
package app.subscribe.ui;

import android.animation.Animator;
import android.view.View;

public class FadeOutAnimatorListener implements Animator.AnimatorListener {
    public final SubscribeFragment fragment;

    public FadeOutAnimatorListener(SubscribeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        SubscribeFragment.getRefreshBanner(this.fragment).setAlpha(1.0f);
        SubscribeFragment.getRefreshBanner(this.fragment).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Once the banner is GONE its translation and alpha go back to rest values, so the next
        // show starts from a clean state; FadeInAnimatorListener then sets alpha to 0 itself.
        SubscribeFragment.getRefreshBanner(this.fragment).setVisibility(View.GONE);
        SubscribeFragment.getRefreshBanner(this.fragment).setTranslationY(0.0f);
        SubscribeFragment.getRefreshBanner(this.fragment).setAlpha(1.0f);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        SubscribeFragment.getRefreshBanner(this.fragment).setVisibility(View.GONE);
        SubscribeFragment.getRefreshBanner(this.fragment).setTranslationY(0.0f);
        SubscribeFragment.getRefreshBanner(this.fragment).setAlpha(1.0f);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
