/*
 * Turns Android's AnimatorListener callbacks into overridable on* hooks. The final listener
 * methods call the start, pause, cancel, resume and repeat hooks directly on the calling thread.
 * The end event is instead wrapped in an AnimatorEndRunnable and posted to a Handler, so onEnded
 * always runs later as a queued message, even when the animation ends on that Handler's own
 * thread. Subclasses override only the hooks they need, and the final overrides keep this routing
 * fixed.
 */
package app.util.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.os.Looper;

public class AnimatorEventAdapter extends AnimatorListenerAdapter {
    /**
     * Public and non-final, so other code can replace it with a Handler on another looper, which
     * changes where onEnded runs.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        onStarted(animator);
    }

    // The end callback is delivered on the main thread.
    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Posting rather than calling directly means a cancel, which Animator reports before end,
        // reaches onCancelled before onEnded.
        this.mHandler.post(new AnimatorEndRunnable(this, animator));
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationPause(Animator animator) {
        onPaused(animator);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        onCancelled(animator);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationResume(Animator animator) {
        onResumed(animator);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        onRepeated(animator);
    }

    /**
     * Empty defaults, so every hook is optional.
     */
    public void onStarted(Animator animator) {
    }

    public void onEnded(Animator animator) {
    }

    public void onPaused(Animator animator) {
    }

    public void onCancelled(Animator animator) {
    }

    public void onResumed(Animator animator) {
    }

    public void onRepeated(Animator animator) {
    }
}
