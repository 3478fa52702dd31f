/*
 * Sets status bar color and icon tint through one of several routes chosen at run time. The static
 * block looks up, by reflection, two setStatusBarDarkIcon methods on Activity, a statusBarColor
 * field on window params and the light-status-bar flag value; any that is not found stays null or
 * zero. The public Activity methods try the reflected method first and otherwise fall back to
 * window params, meizuFlags or system UI visibility flags, depending on API level.
 */
package app;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Status bar icon tinting helpers. Tries to use the direct {@code setStatusBarDarkIcon}
 * reflection when available, falls back to the broader meizu/system-UI paths
 * when available.
 */
public class StatusBarUtils {

    public static Method darkIconIntMethod;
    public static Method darkIconBoolMethod;
    public static Field statusBarColorField;
    public static int SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;

    static {
        try {
            darkIconIntMethod = Activity.class.getMethod("setStatusBarDarkIcon", Integer.TYPE);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            darkIconBoolMethod = Activity.class.getMethod("setStatusBarDarkIcon", Boolean.TYPE);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            statusBarColorField = WindowManager.LayoutParams.class.getField("statusBarColor");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        try {
            SYSTEM_UI_FLAG_LIGHT_STATUS_BAR = View.class.getField("SYSTEM_UI_FLAG_LIGHT_STATUS_BAR").getInt(null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * The weights 38, 75 and 15 sum to 128, so the shift by 7 gives a weighted mean of red, green
     * and blue in 0..255, with alpha masked off: white gives 255 and pure red gives 9690 >> 7 =
     * 75.
     */
    public static int calculateLuminance(int color) {
        return (((color & 0xFF0000) >> 16) * 38
                + ((color & 0xFF00) >> 8) * 75
                + (color & 0xFF) * 15) >> 7;
    }

    /** Returns true if the color's luminance is below the given threshold (0..255-ish). */
    public static boolean isDarkColor(int color, int luminanceThreshold) {
        // With the threshold of 50 used below, pure blue (3825 >> 7 = 29) counts as dark and pure
        // red (75) does not.
        return calculateLuminance(color) < luminanceThreshold;
    }

    /**
     * Sets a named Meizu-specific status bar icon flag on the LayoutParams via reflection.
     * Returns true if the flag actually changed.
     */
    public static boolean setMeizuFlag(WindowManager.LayoutParams params, String flagFieldName, boolean add) {
        try {
            Field flagField = params.getClass().getDeclaredField(flagFieldName);
            flagField.setAccessible(true);
            int flagValue = flagField.getInt(params);
            Field meizuFlagsField = params.getClass().getDeclaredField("meizuFlags");
            meizuFlagsField.setAccessible(true);
            int meizuFlags = meizuFlagsField.getInt(params);
            // Adding ORs the named flag's bits into meizuFlags; removing clears them, leaving
            // other bits as they were.
            int newFlags = add ? flagValue | meizuFlags : meizuFlags & (~flagValue);
            if (meizuFlags != newFlags) {
                meizuFlagsField.setInt(params, newFlags);
                return true;
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // Reached when the flags already matched the request or when any step threw, for example
        // because a field is absent.
        return false;
    }

    public static void setWindowStatusBarColor(Window window, int color) {
        try {
            setStatusBarColor(window, color);
            // The dark-icon flag is set only on API 23 and later, and always with true, whatever
            // the color.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                setSystemUiDarkIcon(window.getDecorView(), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setStatusBarColor(Window window, int color) {
        WindowManager.LayoutParams params = window.getAttributes();
        if (statusBarColorField != null) {
            try {
                // Comparing first means setAttributes is called only when the color actually
                // changes.
                if (statusBarColorField.getInt(params) != color) {
                    statusBarColorField.set(params, color);
                    window.setAttributes(params);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    public static void setSystemUiDarkIcon(View decorView, boolean isDark) {
        int systemUiVisibility = decorView.getSystemUiVisibility();
        // If the flag lookup failed, the flag is 0, so the new value equals the old one and
        // visibility is left untouched.
        int newVisibility = isDark
                ? systemUiVisibility | SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : systemUiVisibility & (~SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        if (newVisibility != systemUiVisibility) {
            decorView.setSystemUiVisibility(newVisibility);
        }
    }

    public static void setWindowDarkIcon(Window window, boolean isDark) {
        // Below API 23 the only route is the meizuFlags bit on the window's params.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            setMeizuFlag(window.getAttributes(), "MEIZU_FLAG_DARK_STATUS_BAR_ICON", isDark);
            return;
        }
        View decorView = window.getDecorView();
        if (decorView != null) {
            setSystemUiDarkIcon(decorView, isDark);
            // After the icon flag is set, the params color is set to 0, provided the field exists
            // and holds another value.
            setStatusBarColor(window, 0);
        }
    }

    public static void setDarkIconInternal(Activity activity, boolean isDark, boolean adjustStatusBarColor) {
        // When the boolean method exists, its call ends the work whether it succeeds or throws,
        // and adjustStatusBarColor is ignored.
        if (darkIconBoolMethod != null) {
            try {
                darkIconBoolMethod.invoke(activity, isDark);
                return;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                return;
            } catch (InvocationTargetException e) {
                e.printStackTrace();
                return;
            }
        }
        // Without the reflected method, the window is changed only when the caller asks for it.
        if (adjustStatusBarColor) {
            setWindowDarkIcon(activity.getWindow(), isDark);
        }
    }

    /** Toggles the status bar icons between light/dark variants. */
    public static void setActivityDarkIcon(Activity activity, boolean isDark) {
        setDarkIconInternal(activity, isDark, true);
    }

    /**
     * Sets the status bar color. Uses the direct setStatusBarDarkIcon(int) reflection when
     * available; otherwise adjusts the icon tint to match the given color's luminance.
     */
    public static void setActivityStatusBarColor(Activity activity, int color) {
        // The int method receives the color itself, and its call ends the work whether or not it
        // succeeds.
        if (darkIconIntMethod != null) {
            try {
                darkIconIntMethod.invoke(activity, color);
                return;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                return;
            } catch (InvocationTargetException e) {
                e.printStackTrace();
                return;
            }
        }
        // The threshold of 50 decides the tint; for example, black (0) is dark.
        boolean isDark = isDarkColor(color, 50);
        if (statusBarColorField != null) {
            // Here the dark-icon route runs only for dark colors; the color is then written, which
            // on API 23 and later also sets the dark-icon flag.
            setDarkIconInternal(activity, isDark, isDark);
            setWindowStatusBarColor(activity.getWindow(), color);
            return;
        }
        // With neither reflected method nor color field, only the icon tint changes.
        setDarkIconInternal(activity, isDark, true);
    }

    /** Height of the system status bar in px; 0 where the system does not say. */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when no such resource exists, which is why the height falls back
        // to 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
