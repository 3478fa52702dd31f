package app.core.widget.custom.keyboard.helper;

import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * The panel side of the keyboard/panel switch: a hidden panel measures to nothing, a panel
 * cannot be made visible while the keyboard shows, and the panel takes the keyboard's height.
 */
public class KeyboardPanelHelper {
    public final View panelLayout;
    public boolean hidden;
    public boolean keyboardShowing;
    public boolean ignoreRecommendHeight;
    public final int[] measureSpecs = new int[2];

    public KeyboardPanelHelper(View panelLayout, AttributeSet attrs) {
        this.panelLayout = panelLayout;
    }

    /** True when a setVisibility call is to be skipped. */
    public boolean interceptSetVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            hidden = false;
        }
        if (visibility == panelLayout.getVisibility()) {
            return true;
        }
        return keyboardShowing && visibility == View.VISIBLE;
    }

    public int[] adjustMeasureSpecs(int widthMeasureSpec, int heightMeasureSpec) {
        if (hidden) {
            panelLayout.setVisibility(View.GONE);
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY);
        }
        measureSpecs[0] = widthMeasureSpec;
        measureSpecs[1] = heightMeasureSpec;
        return measureSpecs;
    }

    public void onKeyboardShowing(boolean showing) {
        keyboardShowing = showing;
        if (!showing && panelLayout.getVisibility() == View.INVISIBLE) {
            panelLayout.setVisibility(View.GONE);
        }
    }

    public void setIgnoreRecommendHeight(boolean ignore) {
        this.ignoreRecommendHeight = ignore;
    }

    public void refreshHeight(int recommendHeight) {
        if (ignoreRecommendHeight || recommendHeight <= 0) {
            return;
        }
        ViewGroup.LayoutParams lp = panelLayout.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, recommendHeight);
            panelLayout.setLayoutParams(lp);
        } else if (lp.height != recommendHeight) {
            lp.height = recommendHeight;
            panelLayout.requestLayout();
        }
    }

    public boolean isPanelHidden() {
        return hidden;
    }

    public void hidePanel() {
        hidden = true;
    }

    public boolean isVisible() {
        return !hidden;
    }
}
