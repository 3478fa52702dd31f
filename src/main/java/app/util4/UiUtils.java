/*
 * Provides window and view helpers: status bar size, status bar style, dp conversion and animated
 * visibility changes. setLightStatusBar passes Color.WHITE to setStatusBarStyle, and that value
 * leaves the status bar color alone, so it only switches the icon style.
 * setVisibilityWithAnimation loads fade animations from the bridge's resources.
 */
package app.util4;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;

import com.kwai.yoda.bridge.R;

public class UiUtils {

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // 获得状态栏高度
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    public static int getStatusBarHeightDp(Context context) {
        // Truncates the result: 63 px at density 2.625 gives 24 dp.
        return (int) (getStatusBarHeight(context) / context.getResources().getDisplayMetrics().density);
    }

    public static void setLightStatusBar(@NonNull Activity activity, boolean darkFont) {
        setStatusBarStyle(activity, Color.WHITE, darkFont);
    }

    public static void setStatusBarStyle(@NonNull Activity activity, int statusBarColor, boolean darkFont) {
        Window window = activity.getWindow();
        // fit system layout and draw the system bar backgrounds
        int uiFlags = 0;
        // The light-status-bar flag exists only from API 23 (M). Below that, or when darkFont is
        // false, only the layout flags are set, so content draws behind the status bar and the
        // status bar keeps light icons.
        if (darkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //设置状态栏黑字
            uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }

        // The translucent flag is cleared and the system-bar-background flag is added, because
        // setStatusBarColor only takes effect with that combination.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(uiFlags);

        // Color.WHITE (-1) keeps the current status bar color
        if (statusBarColor != Color.WHITE) {
            window.setStatusBarColor(statusBarColor);
        }

        window.setNavigationBarColor(window.getNavigationBarColor());
    }

    @SuppressWarnings("unused")
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.625 is 26.25, plus 0.5,
        // giving 26.
        return (int) (dpValue * scale + 0.5f);
    }

    public static void setVisibilityWithAnimation(final View view, int visibility,
                                                  long duration, AnimationListener listener) {

        // Does nothing for a null view, or for a view that already has the requested visibility.
        if (view != null && view.getVisibility() != visibility) {
            view.clearAnimation();
            // A duration of zero or less skips the animation. VISIBLE plays fade_in, and any other
            // value plays fade_out.
            if (duration > 0) {
                try {
                    Animation anim = AnimationUtils.loadAnimation(view.getContext().getApplicationContext(),
                            visibility == View.VISIBLE ? R.anim.fade_in : R.anim.fade_out);
                    anim.setAnimationListener(listener);
                    anim.setDuration(duration);
                    view.startAnimation(anim);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }

            // With a listener, this method never changes the visibility, so the caller's listener
            // must set it. Without one, the visibility is set at once while the fade plays.
            if (listener == null) {
                // 直接设定visibility状态
                try {
                    view.setVisibility(visibility);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
