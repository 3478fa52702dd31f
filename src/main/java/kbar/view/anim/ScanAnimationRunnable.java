/*
 * Builds a one-shot integer animator running from startValue to endValue, stores it on the given
 * QRCodeView, and attaches an update listener plus the end listener that clears the animating
 * flag. It then marks the view as animating and starts the animator.
 */
package kbar.view.anim;

import android.animation.ValueAnimator;

import com.kwai.sdk.kbar.core.QRCodeView;

public class ScanAnimationRunnable implements Runnable {
    public final QRCodeView view;
    public final int startValue;
    public final int endValue;

    public ScanAnimationRunnable(QRCodeView view, int startValue, int endValue) {
        this.view = view;
        this.startValue = startValue;
        this.endValue = endValue;
    }

    @Override
    public void run() {
        QRCodeView.setScanAnimator(view, ValueAnimator.ofInt(startValue, endValue));
        QRCodeView.getScanAnimator(view).addUpdateListener(new ScanAnimationUpdateListener(this));
        QRCodeView.getScanAnimator(view).addListener(new AnimEndListener(this));
        // The duration is 50 ms per unit of travel, e.g. 0 to 20 gives 1000 ms.
        QRCodeView.getScanAnimator(view).setDuration(((endValue - startValue) * 50));
        QRCodeView.getScanAnimator(view).setRepeatCount(0);
        // The flag is set before start so it is already true at the first update; AnimEndListener
        // resets it.
        QRCodeView.setScanAnimating(view, true);
        QRCodeView.getScanAnimator(view).start();
    }
}
