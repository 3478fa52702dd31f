package app;

import android.view.View;

/**
 * ProgressSpringListener that drives the target view's alpha in sync
 * with the spring animation progress (0 = transparent, 1 = opaque).
 */
public final class AlphaTransition extends AnimationUtils2.ProgressSpringListener {

    public final View view;

    public AlphaTransition(View view) {
        this.view = view;
    }

    @Override
    public void onProgress(float progress) {
        // Progress beyond 0..1 from a spring overshoot is passed as is.
        view.setAlpha(progress);
    }
}
