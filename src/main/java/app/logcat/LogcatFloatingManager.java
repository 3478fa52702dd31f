/*
 * Keeps one on-screen log overlay and moves it between activities. show creates the
 * LogcatFloatingView once from the application context, attaches it to the given activity's
 * content FrameLayout, and wires its cancel button to dismiss for that activity.
 * dismissFloatingView removes it again, and log forwards colored lines to it once it exists.
 * currentActivity and contentLayout record where the view was last shown; each is cleared only
 * when its own activity is dismissed.
 */
package app.logcat;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import app.AppContextHolder;
import com.kwai.yoda.tool.LogInfoItem;
import com.kwai.yoda.tool.LogcatFloatingView;

import androidx.annotation.ColorInt;
import androidx.core.view.ViewCompat;

public class LogcatFloatingManager {
    /**
     * Created lazily in show and reused for every activity after that; null until the first show.
     */
    public LogcatFloatingView floatingView;
    public Activity currentActivity;
    public FrameLayout contentLayout;

    /**
     * Returns the activity's android.R.id.content view cast to FrameLayout. A null activity, or
     * any exception such as a failed cast, yields null.
     */
    private FrameLayout findContentLayout(Activity activity) {
        if (activity == null) {
            return null;
        }
        try {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            return (FrameLayout) decorView.findViewById(android.R.id.content);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public LogcatFloatingManager() {
    }

    public static LogcatFloatingManager get() {
        return SingletonHolder.sInstance;
    }

    /**
     * Holder idiom: the instance is built when get first touches this class, and class
     * initialization makes that creation thread-safe.
     */
    public static class SingletonHolder {
        public static final LogcatFloatingManager sInstance = new LogcatFloatingManager();
    }

    private FrameLayout.LayoutParams getParams() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.START;
        // Left and bottom margins are zero, while top and right keep the values of a fresh
        // LayoutParams, so the view sits flush in the bottom-start corner.
        layoutParams.setMargins(0, layoutParams.topMargin, layoutParams.rightMargin, 0);
        return layoutParams;
    }

    public void dismissFloatingView(Activity activity) {
        if (floatingView != null) {
            floatingView.refreshLogs();
        }
        // Cleared only when it is the same activity, so dismissing an older activity keeps a newer
        // one recorded.
        if (currentActivity == activity) {
            currentActivity = null;
        }
        FrameLayout tempContentLayout = findContentLayout(activity);
        // The view is removed only from the given activity's content, and only when isAttachedToWindow holds for
        // it.
        if (floatingView != null && tempContentLayout != null && ViewCompat.isAttachedToWindow(floatingView)) {
            tempContentLayout.removeView(floatingView);
        }
        // Identity comparison, so contentLayout is reset only when the dismissed activity owns the
        // layout the view was added to.
        if (contentLayout == tempContentLayout) {
            contentLayout = null;
        }
    }

    /**
     * Before the first show there is no view, so lines logged then are dropped.
     */
    public void log(@ColorInt int color, String info) {
        if (floatingView != null) {
            floatingView.appendLog(new LogInfoItem(info, color));
        }
    }

    public void show(Activity activity) {
        // Locks on the class object, so concurrent show calls run one at a time.
        synchronized (LogcatFloatingManager.class) {
            if (floatingView != null) {
                floatingView.refreshLogs();
            }
            currentActivity = activity;
            if (floatingView == null) {
                floatingView = new LogcatFloatingView(AppContextHolder.get().getContext());
                floatingView.setLayoutParams(getParams());
            }
            // Attaches only when isAttachedToWindow fails for the view. A missing content layout aborts before
            // the state changes.
            if ((floatingView == null || !ViewCompat.isAttachedToWindow(floatingView))) {
                FrameLayout foundLayout = findContentLayout(activity);
                if (foundLayout == null) {
                    return;
                }
                contentLayout = foundLayout;
                // A view can have only one parent, so it is detached from any old parent before
                // addView.
                if (floatingView.getParent() != null) {
                    ((ViewGroup) floatingView.getParent()).removeView(floatingView);
                }
                if (floatingView.getCancelButton() != null) {
                    // A new listener is bound on each attach, so cancel dismisses for the activity
                    // of the latest attach.
                    floatingView.getCancelButton().setOnClickListener(new DismissClickListener(this, activity));
                }
                contentLayout.addView(floatingView);
            }
        }
    }
}
