/*
 * Toggles the presenter's cover between full size and one eighth size on each click of the scale
 * button. The click flips the shared scaleFactor and the button's alpha. It then scales X and Y
 * together in a new AnimatorSet whose end listener sets the rounding.
 */
package app.play.binding;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.kuaishou.athena.business.play.presenter.CoverScalePresenter;

import app.util2.AppUtils;

public class CoverScaleClickListener implements View.OnClickListener
{
    public float pivot;
    public final CoverVisibilityConsumer consumer;
    public final boolean instant;

    public CoverScaleClickListener(CoverVisibilityConsumer consumer, boolean instant) {
        this.consumer = consumer;
        this.instant = instant;
        this.pivot = 0.0F;
    }

    @Override
    public void onClick(View v) {
        // The pivot is computed on the first click, when the cover has a width. For a 300 px cover
        // where 8 dp comes to 24 px, the pivot is 276, used for both X and Y.
        if(this.pivot == 0.0F) {
            this.pivot = this.consumer.presenter.cover.getWidth() - AppUtils.dipToPx(8.0F);
        }

        this.consumer.presenter.cover.setPivotX(this.pivot);
        this.consumer.presenter.cover.setPivotY(this.pivot);
        // Toggle between full size and the shrunk cover
        if(this.consumer.presenter.scaleFactor == 1.0F) {
            this.consumer.presenter.scaleFactor = 0.125F;
            // Alpha 0 only hides the button. It stays VISIBLE and keeps taking clicks, so the next
            // click can restore the cover.
            this.consumer.presenter.imageScale.setAlpha(0.0F);
        }
        else {
            this.consumer.presenter.scaleFactor = 1.0F;
            this.consumer.presenter.imageScale.setAlpha(1.0F);
        }

        // With a single target value, each animator starts from the view's current scale, so a
        // click mid-animation continues from where the cover is.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(this.consumer.presenter.cover, "scaleX", new float[]{this.consumer.presenter.scaleFactor});
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(this.consumer.presenter.cover, "scaleY", new float[]{this.consumer.presenter.scaleFactor});
        CoverScalePresenter.setScaleAnimator(this.consumer.presenter, new AnimatorSet());
        CoverScalePresenter.getScaleAnimator(this.consumer.presenter).setDuration(this.instant ? 0L : 280L);
        CoverScalePresenter.getScaleAnimator(this.consumer.presenter).playTogether(animatorX, animatorY);
        CoverScalePresenter.getScaleAnimator(this.consumer.presenter).addListener(new CoverScaleAnimatorListener(this));
        CoverScalePresenter.getScaleAnimator(this.consumer.presenter).start();
    }
}
