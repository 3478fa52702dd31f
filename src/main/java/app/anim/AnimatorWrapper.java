/*
 * Wraps a ValueAnimator so that pause and resume go through one object that also records where
 * playback stopped. pause stores the current play time in pausedPlayTime, start checks that value
 * to choose between resuming and starting over, and cancel resets it to -1. The setters pass
 * straight through to the wrapped animator.
 */
package app.anim;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;

public class AnimatorWrapper {

    public ValueAnimator animator;

    // -1 if not paused, otherwise is the currentPlayTime
    public long pausedPlayTime = -1;

    public AnimatorWrapper(@NonNull ValueAnimator valueAnimator) {
        animator = valueAnimator;
    }

    public void start() {
        // Only a stored play time above zero counts as paused, so this branch resumes instead of
        // restarting, and the stored time is then cleared.
        if (pausedPlayTime > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                animator.resume();
            }
            pausedPlayTime = -1;
        } else {
            animator.start();
        }
    }

    public void cancel() {
        animator.cancel();
        pausedPlayTime = -1;
    }

    public void pause() {
        // The time is recorded on every API level, while the animator is paused only on KitKat and
        // later.
        pausedPlayTime = animator.getCurrentPlayTime();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            animator.pause();
        }
    }

    public boolean isPaused() {
        // Uses the same test as start, so the two always agree on whether the next start resumes.
        return pausedPlayTime > 0;
    }

    public void setDuration(int duration) {
        animator.setDuration(duration);
    }

    public void setInterpolator(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
    }

    public void setRepeatCount(int repeatCount) {
        animator.setRepeatCount(repeatCount);
    }

    public void setRepeatMode(int repeatMode) {
        animator.setRepeatMode(repeatMode);
    }

    public void addUpdateListener(ValueAnimator.AnimatorUpdateListener listener) {
        animator.addUpdateListener(listener);
    }
}
