package app;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Detects soft-keyboard show/hide state by comparing the visible display frame
 * against the root view height on each global layout pass.
 */
public class KeyboardHeightDetector {

    public KeyboardListener listener;
    public View contentView;
    public int lastVisibleHeight;

    public interface KeyboardListener {
        void onKeyboardShown(int keyboardHeight);
        void onKeyboardHidden();
    }

    public KeyboardHeightDetector(Activity activity, KeyboardListener listener) {
        this.listener = listener;
        // Needs the activity's content view to already hold a child, or getChildAt(0) returns null
        // and the next line throws.
        contentView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        contentView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
    }

    /** Convenience factory method. */
    public static void attach(Activity activity, KeyboardListener listener) {
        // The detector stays reachable through the view tree listener, so the instance need not be
        // kept.
        new KeyboardHeightDetector(activity, listener);
    }

    private int getVisibleHeight() {
        Rect visibleFrame = new Rect();
        contentView.getWindowVisibleDisplayFrame(visibleFrame);
        return visibleFrame.bottom - visibleFrame.top;
    }

    public void checkKeyboardState() {
        int currentVisibleHeight = getVisibleHeight();
        // Skips repeat passes so the listener hears only changes; lastVisibleHeight starts at 0,
        // so the first pass always reports.
        if (listener == null || currentVisibleHeight == lastVisibleHeight) {
            return;
        }
        int rootHeight = contentView.getRootView().getHeight();
        int keyboardHeight = rootHeight - currentVisibleHeight;
        // Over a quarter of the root counts as a keyboard: root 2000, visible 1200 gives 800 >
        // 500, shown.
        if (keyboardHeight > rootHeight / 4) {
            // Keyboard is showing; visible area shrank by the keyboard height.
            listener.onKeyboardShown(keyboardHeight);
        } else {
            // Keyboard hidden.
            listener.onKeyboardHidden();
        }
        lastVisibleHeight = currentVisibleHeight;
    }
}
