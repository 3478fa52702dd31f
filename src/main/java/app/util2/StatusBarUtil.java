package app.util2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.StatusBarUtils;

/**
 * Status bar set-ups of the screens: a colour (0 lets the content show through) with an optional
 * placeholder view sized to the bar, a transparent bar over content laid out under it, dark icons
 * for light screens, or no bar at all.
 */
public final class StatusBarUtil {

    private StatusBarUtil() {
    }

    public static int getStatusBarHeight(Context context) {
        return StatusBarUtils.getStatusBarHeight(context);
    }

    public static int getNavigationBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The content is laid out under the status bar on every supported version. */
    public static boolean needsStatusBarOffset(Context context) {
        return true;
    }

    /**
     * Colours the status bar; the content is laid out under it, and statusBarView (may be null) is
     * given the bar's height and the colour, so it takes the bar's place in the layout.
     */
    public static void setColor(Activity activity, int color, View statusBarView) {
        Window window = activity.getWindow();
        layOutUnderStatusBar(window);
        window.setStatusBarColor(color);
        if (statusBarView != null) {
            ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
            if (params != null) {
                params.height = getStatusBarHeight(activity);
                statusBarView.setLayoutParams(params);
            }
            statusBarView.setBackgroundColor(color);
        }
    }

    public static void setStatusBarColor(Activity activity, int color, View statusBarView) {
        setColor(activity, color, statusBarView);
    }

    public static void setStatusBar(Activity activity, int color, View statusBarView) {
        setColor(activity, color, statusBarView);
    }

    public static void setStatusBarStyle(Activity activity, int color, View statusBarView) {
        setColor(activity, color, statusBarView);
    }

    /** Transparent status bar over content laid out under it. */
    public static void setTranslucent(Activity activity) {
        setColor(activity, Color.TRANSPARENT, null);
    }

    public static void setTransparent(Activity activity) {
        setTranslucent(activity);
    }

    public static void setStatusBarTransparent(Activity activity) {
        setTranslucent(activity);
    }

    public static void setStatusBarTranslucent(Activity activity) {
        setTranslucent(activity);
    }

    public static void makeTranslucent(Activity activity) {
        setTranslucent(activity);
    }

    public static void setImmersive(Activity activity) {
        setTranslucent(activity);
    }

    public static void applyImmersive(Activity activity) {
        setTranslucent(activity);
    }

    public static void initStatusBar(Activity activity) {
        setTranslucent(activity);
    }

    public static void adjustStatusBar(Activity activity) {
        setTranslucent(activity);
    }

    public static void apply(Activity activity) {
        setTranslucent(activity);
    }

    public static void applyForLogin(Activity activity) {
        setLightMode(activity);
    }

    public static void applyForCountryList(Activity activity) {
        setLightMode(activity);
    }

    /** Transparent status bar with dark icons, for screens with a light top. */
    public static void setLightMode(Activity activity) {
        setTranslucent(activity);
        StatusBarUtils.setSystemUiDarkIcon(activity.getWindow().getDecorView(), true);
    }

    public static void setLightStatusBar(Activity activity) {
        setLightMode(activity);
    }

    public static void setStatusBarLightMode(Activity activity) {
        setLightMode(activity);
    }

    public static void applyLightMode(Activity activity) {
        setLightMode(activity);
    }

    public static void applyStyle(Activity activity) {
        setLightMode(activity);
    }

    /** Hides the status bar. */
    public static void setStatusBarFullscreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private static void layOutUnderStatusBar(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
