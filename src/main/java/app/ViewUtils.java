package app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * Sizes of the screen and the window, unit conversion, keyboard hiding, inflating and showing views.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Width of the screen in its current orientation. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Real size of the display, navigation bar included. */
    public static int getDisplayWidth(Context context) {
        return realSize(context).x;
    }

    public static int getDisplayHeight(Context context) {
        return realSize(context).y;
    }

    public static int getDisplayWidthByContext(Context context) {
        return getDisplayWidth(context);
    }

    /** Size of the navigation bar: the part of the real display the app window does not get. */
    public static Point getNavigationBarSize(Context context) {
        Point real = realSize(context);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        if (real.x > metrics.widthPixels) {
            return new Point(real.x - metrics.widthPixels, real.y);
        }
        if (real.y > metrics.heightPixels) {
            return new Point(real.x, real.y - metrics.heightPixels);
        }
        return new Point();
    }

    /** Size of the window's content area (below the status bar). */
    public static int getContentHeight(Activity activity) {
        View content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (content != null && content.getHeight() > 0) {
            return content.getHeight();
        }
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.height() > 0 ? frame.height() : getScreenHeight(activity) - getStatusBarHeight(activity);
    }

    public static int getContentWidth(Activity activity) {
        View content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (content != null && content.getWidth() > 0) {
            return content.getWidth();
        }
        return getScreenWidth(activity);
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isFullScreen(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        hideKeyboardForWindow(activity.getWindow());
    }

    public static void hideKeyboardForWindow(Window window) {
        if (window == null) {
            return;
        }
        View focus = window.getCurrentFocus();
        View view = focus != null ? focus : window.getDecorView();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static View inflateView(Context context, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    /** Inflates with the parent's layout params, without adding the view to it. */
    public static View inflateFromParent(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    /** Sets the visibility, fading the view in or out when animate is set. */
    public static void setVisibleAnimated(View view, int visibility, boolean animate) {
        if (view == null) {
            return;
        }
        if (!animate) {
            view.animate().cancel();
            view.setAlpha(1f);
            view.setVisibility(visibility);
            return;
        }
        int duration = view.getResources().getInteger(android.R.integer.config_shortAnimTime);
        setVisibilityWithListener(view, visibility, duration, null);
    }

    /** Fades the view to the visibility over duration ms, then calls listener (may be null). */
    public static void setVisibilityWithListener(final View view, final int visibility, int duration,
            final Animator.AnimatorListener listener) {
        view.animate().cancel();
        if (visibility == View.VISIBLE) {
            if (view.getVisibility() != View.VISIBLE) {
                view.setAlpha(0f);
            }
            view.setVisibility(View.VISIBLE);
        }
        view.animate().alpha(visibility == View.VISIBLE ? 1f : 0f).setDuration(duration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setVisibility(visibility);
                        view.setAlpha(1f);
                        view.animate().setListener(null);
                        if (listener != null) {
                            listener.onAnimationEnd(animation);
                        }
                    }
                }).start();
    }

    private static Point realSize(Context context) {
        Point size = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            size.set(metrics.widthPixels, metrics.heightPixels);
            return size;
        }
        Display display = wm.getDefaultDisplay();
        display.getRealSize(size);
        return size;
    }
}
