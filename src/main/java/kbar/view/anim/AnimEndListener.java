/*
 * Clears the view's scan-animating flag when the animator built by ScanAnimationRunnable ends,
 * undoing the true it set before starting.
 */
package kbar.view.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.kwai.sdk.kbar.core.QRCodeView;

public class AnimEndListener extends AnimatorListenerAdapter {
    public final ScanAnimationRunnable scanRunnable;

    public AnimEndListener(ScanAnimationRunnable scanRunnable) {
        this.scanRunnable = scanRunnable;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        QRCodeView.setScanAnimating(scanRunnable.view, false);
    }
}
