package app.res;

import android.view.ViewTreeObserver;

/**
 * Layout listener. On every global layout it takes the full height while none is held, then
 * applies a height update.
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
    }
}
