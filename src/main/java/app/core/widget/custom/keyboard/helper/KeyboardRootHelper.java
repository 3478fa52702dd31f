package app.core.widget.custom.keyboard.helper;

import android.view.View;
import android.view.ViewGroup;

import app.core.widget.custom.keyboard.KeyboardPanel;
import app.core.widget.custom.keyboard.KeyboardPanelView;

/**
 * The root side of the keyboard/panel switch: when the root shrinks by a keyboard's height the
 * keyboard came up and the panel is hidden; when it grows back the keyboard went away.
 */
public class KeyboardRootHelper {
    public static final int MIN_KEYBOARD_HEIGHT_DP = 80;

    public final View rootView;
    public int oldHeight = -1;
    public final int minKeyboardHeight;

    public KeyboardRootHelper(View rootView) {
        this.rootView = rootView;
        minKeyboardHeight = (int) (MIN_KEYBOARD_HEIGHT_DP * rootView.getResources().getDisplayMetrics().density);
    }

    public void handleMeasure(int width, int height) {
        if (oldHeight < 0) {
            oldHeight = height;
            return;
        }
        int offset = oldHeight - height;
        if (offset == 0) {
            return;
        }
        oldHeight = height;
        if (Math.abs(offset) < minKeyboardHeight) {
            return;
        }
        View panel = findPanel(rootView);
        if (panel == null) {
            return;
        }
        boolean keyboardShowing = offset > 0;
        if (panel instanceof KeyboardPanel) {
            if (keyboardShowing) {
                ((KeyboardPanel) panel).refreshHeight(offset);
            }
            ((KeyboardPanel) panel).onKeyboardShowing(keyboardShowing);
        }
        if (keyboardShowing && panel instanceof KeyboardPanelView) {
            ((KeyboardPanelView) panel).hidePanel();
        }
    }

    private static View findPanel(View view) {
        if (view instanceof KeyboardPanelView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findPanel(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
