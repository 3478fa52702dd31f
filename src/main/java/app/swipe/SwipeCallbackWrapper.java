/*
 * Wraps an optional listener for a right-swipe movement; besides forwarding, the start of a swipe
 * resets the movement and its end closes the activity.
 */
package app.swipe;

import android.os.Build;

import com.kuaishou.athena.R;
import com.kuaishou.athena.base.BaseActivity;
import com.kuaishou.athena.widget.swipe.SwipeType;

// 实现 SwipeListener 接口，转发回调并在滑动结束时关闭页面
public final class SwipeCallbackWrapper implements SwipeListener {
    public final BaseActivity activity;
    public final SwipeListener callback;
    public final SwipeRightMovement movement;
    public final boolean useTransition;

    public SwipeCallbackWrapper(SwipeListener callback, SwipeRightMovement swipeRightMovement, boolean useTransition, BaseActivity baseActivity) {
        this.callback = callback;
        this.movement = swipeRightMovement;
        this.useTransition = useTransition;
        this.activity = baseActivity;
    }

    @Override
    public void onSwipeStart(SwipeType type) {
        // The callback may be null; the wrapper's own work still runs.
        if (this.callback != null) {
            this.callback.onSwipeStart(type);
        }
        // Reset after the listener is told, so each new swipe begins from the movement's reset
        // state.
        this.movement.reset();
    }

    @Override
    public void onSwipeOpened(SwipeType type) {
        if (this.callback != null) {
            this.callback.onSwipeOpened(type);
        }
    }

    @Override
    public void onSwipeEnd(SwipeType type) {
        if (this.callback != null) {
            this.callback.onSwipeEnd(type);
        }

        // Below API 23 (M), or when transitions are off, the activity uses a plain finish with an
        // overridden transition; otherwise finishAfterTransition runs any scene return transition.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !this.useTransition) {
            this.activity.finish();
            // The same animation resource is given for enter and exit, and the call must follow
            // finish() directly to take effect.
            this.activity.overridePendingTransition(R.anim.Egg, R.anim.Egg);
        } else {
            this.activity.finishAfterTransition();
        }
    }
}
