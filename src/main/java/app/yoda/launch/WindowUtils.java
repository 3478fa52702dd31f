package app.yoda.launch;

import android.view.Window;
import android.view.WindowManager;

/**
 * Window settings of the web container.
 */
public final class WindowUtils {

    private WindowUtils() {
    }

    /** Hides or shows the status bar of the window. */
    public static void setFullscreen(Window window, boolean fullscreen) {
        if (window == null) {
            return;
        }
        if (fullscreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
