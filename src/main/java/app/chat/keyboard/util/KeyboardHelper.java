package app.chat.keyboard.util;

import android.app.Activity;
import android.view.View;

import com.velbeno.drabelia.widget.keyboard.KPSwitchPanelFrameLayout;

/**
 * Switches the area below the chat input between the soft keyboard and the panel (emotions,
 * media).
 */
public final class KeyboardHelper {

    private KeyboardHelper() {}

    /** Brings the keyboard up for {@code focusView}; the panel gives way to it. */
    public static void showKeyboard(KPSwitchPanelFrameLayout panel, View focusView, Activity activity) {
        if (focusView != null) {
            focusView.requestFocus();
            InputMethodHelper.showSoftInput(focusView);
        }
        if (panel != null && activity != null && activity.getCurrentFocus() == null) {
            panel.hidePanel();
        }
    }

    /** Hides both the keyboard and the panel. */
    public static void hideKeyboard(KPSwitchPanelFrameLayout panel, Activity activity) {
        if (panel != null) {
            panel.hidePanel();
        }
        if (activity != null && activity.getCurrentFocus() != null) {
            InputMethodHelper.hideSoftInput(activity.getCurrentFocus());
        }
    }

    /** Shows the panel in the keyboard's place and hides the keyboard. */
    public static void prepareForPanel(KPSwitchPanelFrameLayout panel, View focusView) {
        if (panel != null) {
            panel.setVisibility(View.VISIBLE);
        }
        if (focusView != null) {
            InputMethodHelper.hideSoftInput(focusView);
        }
    }
}
