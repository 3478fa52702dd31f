/*
 * Reacts to a boolean visibility stream for the cover scale feature. When true, it shows the scale
 * button, installs a CoverScaleClickListener and posts a click that shrinks the cover. That click
 * is delayed and animated on first ever use and instant afterwards, tracked through a stored
 * preference. When false, it stops any running scale animation, hides the button and returns the
 * cover to full size with 6 dp rounding.
 */
package app.play.binding;

import android.view.View;

import com.facebook.drawee.generic.RoundingParams;
import com.kuaishou.athena.business.play.presenter.CoverScalePresenter;

import app.main.AppPrefs;
import app.util2.AppUtils;
import app.util2.ViewClickUtils;

public class CoverVisibilityConsumer implements io.reactivex.functions.Consumer<Boolean>
{
    public final CoverScalePresenter presenter;

    public CoverVisibilityConsumer(CoverScalePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Boolean visible) throws Exception {
        if(visible) {
            this.presenter.imageScale.setVisibility(View.VISIBLE);
            this.presenter.imageScale.setAlpha(1.0F);
            // The flag is read before it is set, so the first call still sees false and picks the
            // 1000 ms delay and the animated click.
            boolean hasShown = AppPrefs.getHasShowTimelineAnim();
            if(!hasShown) {
                AppPrefs.setHasShowTimelineAnim(true);
            }

            // The first time the cover shrinks after a delay with animation; later ones happen at once
            CoverScalePresenter.getHandler(this.presenter).postDelayed(() -> {
                this.presenter.imageScale.performClick();
            }, hasShown ? 0L : 1000L);
            ViewClickUtils.setOnClickListener(this.presenter.imageScale, new CoverScaleClickListener(this, hasShown));
        }
        else {
            CoverScalePresenter.cancelScaleAnimator(this.presenter);
            this.presenter.imageScale.setVisibility(View.GONE);
            // The toggle reads scaleFactor, so it goes back to full size along with the cover.
            this.presenter.scaleFactor = 1.0F;
            // Only a cover that is still scaled needs its scale and rounding reset.
            if(this.presenter.cover.getScaleX() != 1.0F || this.presenter.cover.getScaleY() != 1.0F) {
                this.presenter.cover.setScaleX(1.0F);
                this.presenter.cover.setScaleY(1.0F);
                this.presenter.cover.getHierarchy().setRoundingParams(RoundingParams.fromCornersRadius(AppUtils.dipToPx(6.0F)));
            }

            this.presenter.imageScale.setAlpha(0.0F);
        }
    }
}
