package app;

import android.view.ViewTreeObserver;

/**
 * Global layout listener that delegates to KeyboardHeightDetector.checkKeyboardState on every
 * layout pass, enabling keyboard show/hide detection via ViewTreeObserver.
 */
public class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final KeyboardHeightDetector detector;

    public KeyboardLayoutListener(KeyboardHeightDetector detector) {
        this.detector = detector;
    }

    @Override
    public void onGlobalLayout() {
        // Runs on every layout pass; the detector skips work when the visible height is unchanged.
        detector.checkKeyboardState();
    }
}
