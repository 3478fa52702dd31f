package app;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Puts a window into sticky immersive mode (status and navigation bars hidden until swiped in)
 * and back to the system UI state it had before.
 */
public class WindowImmersiveHelper {
    public static final int IMMERSIVE_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    public final Window window;
    private int savedVisibility;

    public WindowImmersiveHelper(Window window) {
        this.window = window;
    }

    /** The window has the full-screen flag. */
    public static boolean isFullScreen(Window window) {
        return (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    /** The window's decor view is in sticky immersive mode. */
    public static boolean isImmersive(Window window) {
        return (window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) != 0;
    }

    public void applyImmersiveMode() {
        enterImmersive();
    }

    public void enterImmersive() {
        View decor = window.getDecorView();
        if (!isImmersive(window)) {
            savedVisibility = decor.getSystemUiVisibility();
        }
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | IMMERSIVE_FLAGS);
    }

    public void exitImmersive() {
        window.getDecorView().setSystemUiVisibility(savedVisibility);
    }
}
