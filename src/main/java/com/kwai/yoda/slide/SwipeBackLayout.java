package com.kwai.yoda.slide;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.kuaishou.athena.widget.swipe.SwipeLayout;

/**
 * Swipe-back for a Yoda page: wraps the activity's window content, and a swipe to the right closes
 * the activity while swipe-back is enabled (the page can turn it off: ui.setSlideBackBehavior).
 */
public class SwipeBackLayout extends SwipeLayout {

    private boolean mSwipeBackEnable = true;
    private Activity mActivity;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public void setSwipeBackEnable(boolean enable) {
        mSwipeBackEnable = enable;
    }

    public boolean isSwipeBackEnable() {
        return mSwipeBackEnable;
    }

    /** Moves the window's content into this layout and closes the activity on a swipe back. */
    public void bindActivity(Activity activity) {
        mActivity = activity;
        setOnSwipedListener(new SimpleListener() {
            @Override
            public void onRightSwiped() {
                if (mSwipeBackEnable && mActivity != null && !mActivity.isFinishing()) {
                    mActivity.finish();
                }
            }
        });
        if (activity.getWindow() != null && activity.getWindow().getDecorView() instanceof ViewGroup) {
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            if (decorView.getChildCount() > 0) {
                View child = decorView.getChildAt(0);
                decorView.removeView(child);
                addView(child);
            }
            decorView.addView(this);
        }
    }
}
