package app.res;

import android.view.ViewTreeObserver;

/**
 * One-shot listener. It takes the first full height, applies one height update, then removes
 * itself.
 */
public class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final KeyboardHeightHelper helper;

    public LayoutChangeListener(KeyboardHeightHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onGlobalLayout() {
        KeyboardHeightHelper.initFullHeight(helper);
        KeyboardHeightHelper.onLayoutChanged(helper);
        // Removing itself here means only the first global layout after attach is handled by this
        // listener.
        KeyboardHeightHelper.getContentView(helper).getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
