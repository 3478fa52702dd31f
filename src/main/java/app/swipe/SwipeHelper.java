/*
 * Keeps one helper per activity in a static registry keyed by the activity's hashCode, and wires a
 * SwipeRightMovement to a SwipeLayout. getOrCreate looks up or registers a helper, destroy drops
 * it, and SwipeRightMovement later finds the helper registered under the identity read from the
 * launching intent to call onSwipeOpened. Each constructed helper also registers a
 * ScrollResetCallback with the application's lifecycle callbacks.
 */
package app.swipe;

import android.util.SparseArray;
import android.view.View;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.base.BaseActivity;
import com.kuaishou.athena.widget.swipe.SwipeLayout;
import com.kuaishou.athena.widget.swipe.SwipeType;

import androidx.annotation.Nullable;

import app.IntentExtras;

public class SwipeHelper {

    public BaseActivity mActivity;
    public View contentView;

    public SwipeHelper(BaseActivity activity) {
        mActivity = activity;
        contentView = activity.findViewById(android.R.id.content);
        KwaiApp.theApp.registerActivityLifecycleCallbacks(new ScrollResetCallback(this));
    }

    /**
     * Empty hook; SwipeRightMovement calls it once per gesture, when a swipe first starts moving.
     */
    public void onSwipeOpened() {

    }

    public View getContentView() {
        return contentView;
    }

    public static BaseActivity getActivity(SwipeHelper helper) {
        return helper.mActivity;
    }

    public static View getContentOf(SwipeHelper helper) {
        return helper.contentView;
    }

    public static void destroy(SwipeHelper helper) {
        helper.onDestroy();
    }

    /**
     * Keyed by hashCode, so two activities with equal hash codes would share one entry.
     */
    public static SparseArray<SwipeHelper> INSTANCES = new SparseArray<>();

    public static SwipeHelper get(int identity) {
        return INSTANCES.get(identity);
    }

    public static SwipeHelper getOrCreate(BaseActivity activity) {
        if (null == activity) {
            return null;
        }

        SwipeHelper helper = get(activity.hashCode());
        if (helper != null) {
            return helper;
        } else {
            helper = new SwipeHelper(activity);
            INSTANCES.put(activity.hashCode(), helper);
            return helper;
        }
    }

    private void onDestroy() {
        if (mActivity != null) {
            INSTANCES.remove(mActivity.hashCode());
        }
    }

    public static SwipeController attach(BaseActivity activity, SwipeLayout swipeLayout, @Nullable SwipeListener listener) {
        // Passes needAdjustClickCancel as true and disabledTouchEvent as false, so the SwipeFilter
        // intercepts nothing.
        return attach(activity, swipeLayout, listener, true, false);
    }

    public static SwipeController attach(BaseActivity activity, SwipeLayout swipeLayout, @Nullable SwipeListener listener, boolean needAdjustClickCancel, boolean disabledTouchEvent) {
        SwipeRightMovement movement = new SwipeRightMovement(activity);
        movement.setSwipeLayout(swipeLayout);
        swipeLayout.setSwipeHandler(movement);
        // The identity extra (0 when absent) becomes params.mIdentity, which SwipeRightMovement
        // uses to look up the helper to notify on open.
        movement.setParams(new SwipeEvent(IntentExtras.getInt(activity.getIntent(), "arg_from_activity_identity", 0), SwipeType.RIGHT));
        movement.addListener(new SwipeCallbackWrapper(listener, movement, needAdjustClickCancel, activity));
        movement.setInterceptor(new SwipeFilter(disabledTouchEvent));
        return movement;
    }
}
