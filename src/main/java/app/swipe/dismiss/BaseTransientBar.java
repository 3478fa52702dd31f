package app.swipe.dismiss;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.kuaishou.athena.widget.snackbar.SwipeDismissBehavior;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar shown for a while at the bottom of a screen over its content (the base of the app's
 * Snackbar): it slides in, is dismissed after its duration, by its action, by a swipe (inside a
 * CoordinatorLayout) or by hand, and tells its callbacks.
 *
 * @param <B> the bar's own type, returned by the setters
 */
public abstract class BaseTransientBar<B extends BaseTransientBar<B>> {

    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;
    public static final int SHORT_DURATION_MS = 1500;
    public static final int LONG_DURATION_MS = 2750;
    public static final int ANIMATION_DURATION = 250;
    public static final int ANIMATION_FADE_DURATION = 180;

    /** Told when the bar is shown and when it is gone. */
    public abstract static class BaseCallback<B> {
        public static final int DISMISS_EVENT_SWIPE = 0;
        public static final int DISMISS_EVENT_ACTION = 1;
        public static final int DISMISS_EVENT_TIMEOUT = 2;
        public static final int DISMISS_EVENT_MANUAL = 3;
        public static final int DISMISS_EVENT_CONSECUTIVE = 4;

        public void onShown(B transientBottomBar) {
        }

        public void onDismissed(B transientBottomBar, int event) {
        }
    }

    /** The bar's content animates itself in and out. */
    public interface ContentViewCallback {
        void animateContentIn(int delay, int duration);

        void animateContentOut(int delay, int duration);
    }

    /** The frame that holds the bar's content in the parent. */
    public static class SnackbarBaseLayout extends FrameLayout {
        public SnackbarBaseLayout(Context context) {
            this(context, null);
        }

        public SnackbarBaseLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }

    public final ViewGroup targetParent;
    public final Context context;
    public final SnackbarBaseLayout container;
    public final View content;
    public final ContentViewCallback contentViewCallback;
    public int duration;
    /** A duration in milliseconds; when positive it is used instead of duration. */
    public int durationMs;
    public ViewPropertyAnimator inAnimator;
    public ViewPropertyAnimator outAnimator;
    public CharSequence message;
    public boolean shown;
    public List<BaseCallback<B>> callbacks;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            dispatchDismiss(BaseCallback.DISMISS_EVENT_TIMEOUT);
        }
    };

    public BaseTransientBar(ViewGroup parent, View content, ContentViewCallback contentViewCallback,
                            SnackbarBaseLayout layout) {
        if (parent == null) {
            throw new IllegalArgumentException("Transient bottom bar must have non-null parent");
        }
        if (content == null) {
            throw new IllegalArgumentException("Transient bottom bar must have non-null content");
        }
        this.targetParent = parent;
        this.contentViewCallback = contentViewCallback;
        this.context = parent.getContext();
        this.content = content;
        if (layout != null) {
            this.container = layout;
        } else {
            this.container = new SnackbarBaseLayout(context);
            container.addView(content);
        }
    }

    @SuppressWarnings("unchecked")
    public B setDuration(int duration) {
        this.duration = duration;
        return (B) this;
    }

    public int getDuration() {
        return duration;
    }

    public Context getContext() {
        return context;
    }

    public View getView() {
        return container;
    }

    public boolean isShown() {
        return shown;
    }

    @SuppressWarnings("unchecked")
    public B addCallback(BaseCallback<B> callback) {
        if (callback != null) {
            if (callbacks == null) {
                callbacks = new ArrayList<>();
            }
            callbacks.add(callback);
        }
        return (B) this;
    }

    @SuppressWarnings("unchecked")
    public B removeCallback(BaseCallback<B> callback) {
        if (callback != null && callbacks != null) {
            callbacks.remove(callback);
        }
        return (B) this;
    }

    /** How long the bar stays, in milliseconds; -1 for as long as it is not dismissed. */
    public int getShowTime() {
        if (durationMs > 0) {
            return durationMs;
        }
        if (duration == LENGTH_INDEFINITE) {
            return -1;
        }
        if (duration == LENGTH_SHORT) {
            return SHORT_DURATION_MS;
        }
        if (duration == LENGTH_LONG) {
            return LONG_DURATION_MS;
        }
        return duration;
    }

    public void show() {
        if (container.getParent() == null) {
            ViewGroup.LayoutParams lp = container.getLayoutParams();
            if (targetParent instanceof CoordinatorLayout) {
                CoordinatorLayout.LayoutParams clp = new CoordinatorLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                clp.gravity = android.view.Gravity.BOTTOM;
                SwipeDismissBehavior<View> behavior = new SwipeDismissBehavior<>();
                behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END);
                behavior.setListener(new SwipeDismissBehavior.DismissListener() {
                    @Override
                    public void onDismiss(View view) {
                        view.setVisibility(View.GONE);
                        dispatchDismiss(BaseCallback.DISMISS_EVENT_SWIPE);
                    }

                    @Override
                    public void onDragStateChanged(int state) {
                        if (state == SwipeDismissBehavior.STATE_IDLE) {
                            scheduleTimeout();
                        } else {
                            handler.removeCallbacks(timeout);
                        }
                    }
                });
                clp.setBehavior(behavior);
                lp = clp;
            } else if (!(lp instanceof FrameLayout.LayoutParams)) {
                FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                flp.gravity = android.view.Gravity.BOTTOM;
                lp = flp;
            }
            targetParent.addView(container, lp);
        }
        container.setVisibility(View.VISIBLE);
        animateIn();
    }

    private void animateIn() {
        ViewPropertyAnimator animator = inAnimator;
        if (animator == null) {
            container.setTranslationY(container.getHeight() > 0 ? container.getHeight() : 0);
            animator = container.animate().translationY(0).setDuration(ANIMATION_DURATION);
        }
        if (contentViewCallback != null) {
            contentViewCallback.animateContentIn(ANIMATION_DURATION - ANIMATION_FADE_DURATION, ANIMATION_FADE_DURATION);
        }
        animator.withEndAction(new Runnable() {
            @Override
            public void run() {
                onViewShown();
            }
        }).start();
    }

    private void onViewShown() {
        shown = true;
        if (callbacks != null) {
            for (int i = callbacks.size() - 1; i >= 0; i--) {
                callbacks.get(i).onShown(self());
            }
        }
        scheduleTimeout();
    }

    private void scheduleTimeout() {
        handler.removeCallbacks(timeout);
        int time = getShowTime();
        if (time > 0) {
            handler.postDelayed(timeout, time);
        }
    }

    public void dismiss() {
        dispatchDismiss(BaseCallback.DISMISS_EVENT_MANUAL);
    }

    /** Hides the bar, then tells the callbacks why. */
    public void dispatchDismiss(final int event) {
        handler.removeCallbacks(timeout);
        if (container.getParent() == null || container.getVisibility() != View.VISIBLE) {
            onViewHidden(event);
            return;
        }
        ViewPropertyAnimator animator = outAnimator;
        if (animator == null) {
            animator = container.animate().translationY(container.getHeight()).setDuration(ANIMATION_DURATION);
        }
        if (contentViewCallback != null) {
            contentViewCallback.animateContentOut(0, ANIMATION_FADE_DURATION);
        }
        animator.withEndAction(new Runnable() {
            @Override
            public void run() {
                onViewHidden(event);
            }
        }).start();
    }

    private void onViewHidden(int event) {
        shown = false;
        if (callbacks != null) {
            for (int i = callbacks.size() - 1; i >= 0; i--) {
                callbacks.get(i).onDismissed(self(), event);
            }
        }
        ViewGroup parent = (ViewGroup) container.getParent();
        if (parent != null) {
            parent.removeView(container);
        }
    }

    @SuppressWarnings("unchecked")
    private B self() {
        return (B) this;
    }
}
