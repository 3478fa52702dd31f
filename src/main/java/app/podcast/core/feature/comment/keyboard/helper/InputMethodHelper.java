package app.podcast.core.feature.comment.keyboard.helper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.podcast.core.feature.comment.keyboard.InputLayout;

/**
 * Watches an activity's content view for the soft keyboard, remembers the keyboard's height (so a
 * panel can take its place), and tells the listener each time it opens or closes.
 */
public final class InputMethodHelper {

    private static final String PREFS = "input_method_helper";
    private static final String KEY_HEIGHT = "keyboard_height";
    /** Used until a keyboard has been seen, in dp. */
    private static final int DEFAULT_HEIGHT_DP = 260;

    public interface KeyboardListener {
        void onKeyboardShowing(boolean showing);
    }

    private InputMethodHelper() {
    }

    public static int getKeyboardHeight(Context context) {
        int fallback = (int) (DEFAULT_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
        return prefs(context).getInt(KEY_HEIGHT, fallback);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static ViewTreeObserver.OnGlobalLayoutListener attach(final Activity activity, final ViewGroup contentView,
                                                               final InputLayout inputLayout, final KeyboardListener listener) {
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean showing;
            private int fullHeight;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                contentView.getWindowVisibleDisplayFrame(visible);
                int rootHeight = contentView.getRootView().getHeight();
                fullHeight = Math.max(fullHeight, visible.bottom);
                int keyboardHeight = Math.max(0, Math.min(rootHeight, fullHeight) - visible.bottom);
                boolean nowShowing = keyboardHeight > rootHeight / 5;
                if (nowShowing) {
                    prefs(activity).edit().putInt(KEY_HEIGHT, keyboardHeight).apply();
                }
                if (nowShowing != showing) {
                    showing = nowShowing;
                    if (listener != null) {
                        listener.onKeyboardShowing(showing);
                    }
                }
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        return layoutListener;
    }
}
