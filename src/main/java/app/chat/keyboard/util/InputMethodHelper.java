package app.chat.keyboard.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import com.velbeno.drabelia.widget.keyboard.KPSwitchPanelFrameLayout;

/**
 * Soft keyboard of the chat input: shows and hides it, and follows its height so the emotion and
 * media panel below the input can take the keyboard's place.
 */
public final class InputMethodHelper {

    /** Height difference of the visible frame above which the soft keyboard counts as shown. */
    public static final int MIN_KEYBOARD_HEIGHT_DP = 100;

    /** Hears when the soft keyboard is shown or hidden. */
    public interface RecordStateListener {
        void onRecordStateChanged(boolean showing);
    }

    private InputMethodHelper() {}

    public static void showSoftInput(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftInput(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Watches the layout of {@code root}: when the visible frame shrinks by more than
     * {@link #MIN_KEYBOARD_HEIGHT_DP}, the keyboard is shown and its height becomes the panel's;
     * the panel and the listener hear every change of the state.
     */
    public static void observeLayout(Activity activity, ViewGroup root, KPSwitchPanelFrameLayout panel,
            RecordStateListener listener) {
        if (activity == null || root == null) {
            return;
        }
        final View content = root;
        final float density = activity.getResources().getDisplayMetrics().density;
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean showing;

            @Override
            public void onGlobalLayout() {
                Rect frame = new Rect();
                content.getWindowVisibleDisplayFrame(frame);
                int keyboardHeight = content.getRootView().getHeight() - frame.bottom;
                boolean nowShowing = keyboardHeight > MIN_KEYBOARD_HEIGHT_DP * density;
                if (nowShowing && panel != null) {
                    panel.refreshHeight(keyboardHeight);
                }
                if (nowShowing != showing) {
                    showing = nowShowing;
                    if (panel != null) {
                        panel.onKeyboardShowing(nowShowing);
                    }
                    if (listener != null) {
                        listener.onRecordStateChanged(nowShowing);
                    }
                }
            }
        });
    }
}
