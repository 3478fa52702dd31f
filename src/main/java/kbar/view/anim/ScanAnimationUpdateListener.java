package kbar.view.anim;

import android.animation.ValueAnimator;

/**
 * Each frame of the scan animation: the position reached is kept and the scan box redrawn.
 */
public class ScanAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ScanAnimationRunnable scanRunnable;
    public int position;

    public ScanAnimationUpdateListener(ScanAnimationRunnable scanRunnable) {
        this.scanRunnable = scanRunnable;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        position = (Integer) animation.getAnimatedValue();
        if (scanRunnable.view.getScanBoxView() != null) {
            scanRunnable.view.getScanBoxView().invalidate();
        }
    }
}
