/*
 * Restores the cover's corner rounding once a scale animation finishes. It reads the scale factor
 * that the click listener switched to its target before starting the animation.
 */
package app.play.binding;

import android.animation.Animator;

import com.facebook.drawee.generic.RoundingParams;

import app.util2.AppUtils;

public class CoverScaleAnimatorListener implements Animator.AnimatorListener
{
    public final CoverScaleClickListener clickListener;

    public CoverScaleAnimatorListener(CoverScaleClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // At full size the radius is 6 dp. When the cover is shrunk to 0.125, the 20 dp radius is
        // drawn scaled along with the view, so it shows as about 2.5 dp.
        if(this.clickListener.consumer.presenter.scaleFactor == 1.0F) {
            this.clickListener.consumer.presenter.cover.getHierarchy().setRoundingParams(RoundingParams.fromCornersRadius(AppUtils.dipToPx(6.0F)));
        }
        else {
            this.clickListener.consumer.presenter.cover.getHierarchy().setRoundingParams(RoundingParams.fromCornersRadius(AppUtils.dipToPx(20.0F)));
        }

    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
