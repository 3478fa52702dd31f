/*
 * Forwards each of the four swipe directions to the wrapped SwipedListener when one was given.
 */
package app.swipe;

import android.app.Activity;

import com.kuaishou.athena.widget.swipe.SwipeLayout;

public class SwipeLayoutListener extends SwipeLayout.SimpleListener {

    public final SwipeLayoutHelper.SwipeInstaller installer;
    public final SwipeLayout.SwipedListener listener;

    public final Activity activity;

    public SwipeLayoutListener(SwipeLayoutHelper.SwipeInstaller installer, SwipeLayout.SwipedListener swipedListener, Activity activity) {
        this.installer = installer;
        this.listener = swipedListener;
        this.activity = activity;
    }

    @Override
    public void onLeftSwiped() {
        if (listener != null) {
            listener.onLeftSwiped();
        }
    }

    @Override
    public void onDownSwiped() {
        if (listener != null) {
            listener.onDownSwiped();
        }
    }
    
    @Override
    public void onUpSwiped() {
        if (listener != null) {
            listener.onUpSwiped();
        }
    }

    /**
     * Right is the only direction with a fallback: without a listener it finishes the stored
     * activity, so that activity must be non-null then.
     */
    @Override
    public void onRightSwiped() {
        if (listener != null) {
            listener.onRightSwiped();
        } else {
            activity.finish();
        }
    }
}
