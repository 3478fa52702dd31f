package app;

import android.view.View;

/**
 * ProgressSpringListener that scales the target view's x and y scale
 * in synchronisation with the spring animation progress.
 */
public final class ScaleTransition extends AnimationUtils2.ProgressSpringListener {

    public final View view;

    public ScaleTransition(View view) {
        this.view = view;
    }

    @Override
    public void onProgress(float progress) {
        // Scales both axes equally, keeping the aspect ratio.
        view.setScaleX(progress);
        view.setScaleY(progress);
    }
}
