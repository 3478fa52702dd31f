/*
 * Animates a view, on its first pre-draw pass, from one measured height below its place back to
 * zero translation, attaching the caller's optional listener to the same animator.
 */
package app;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.view.animation.PathInterpolatorCompat;

/**
 * OnPreDrawListener that slides a view up into place from an offset
 * equal to its measured height.
 */
public final class SlideInOnPreDraw implements ViewTreeObserver.OnPreDrawListener {

    public final View view;
    public final int duration;
    public final Animator.AnimatorListener listener;

    public SlideInOnPreDraw(View view, int durationMs, Animator.AnimatorListener listener) {
        this.view = view;
        this.duration = durationMs;
        this.listener = listener;
    }

    @Override
    public boolean onPreDraw() {
        // Removing itself first makes the animation start only once, and by pre-draw the view has
        // been measured, so its height is usable here.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        float target = view.getMeasuredHeight();
        view.setTranslationY(target);
        ValueAnimator anim = ValueAnimator.ofFloat(target, 0f);
        // Cubic bezier easing via PathInterpolatorCompat.create with these four control values.
        anim.setInterpolator(PathInterpolatorCompat.create(0.645f, 0.045f, 0.355f, 1.0f));
        anim.setDuration(duration);
        anim.addUpdateListener(new SlideUpdateListener(this));
        Animator.AnimatorListener leaveCallback = this.listener;
        if (leaveCallback != null) {
            anim.addListener(leaveCallback);
        }
        anim.start();
        // Returning false cancels this frame's draw, so the view is first drawn after its
        // translation has been set to the full height.
        return false;
    }
}
