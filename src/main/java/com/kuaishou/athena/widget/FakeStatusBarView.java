/*
 * Takes up vertical space equal to the status bar: the width is measured as usual, and the height
 * is the status bar height, or 0 when fullScreen. The height is read once at construction, and
 * only on KitKat and later; below that it stays 0. fullScreen is worked out again on each attach
 * from the activity's orientation.
 */
package com.kuaishou.athena.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.util2.StatusBarUtil;
import app.ViewUtils;

public class FakeStatusBarView extends View {
    public int statusBarHeight;
    public boolean fullScreen;

    public FakeStatusBarView(Context context) {
        this(context, null, 0);
    }

    public FakeStatusBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FakeStatusBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = StatusBarUtil.getStatusBarHeight(getContext());
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        final boolean fullScreen;
        // Only an Activity context is checked; any other context counts as not full screen.
        if (getContext() instanceof Activity) {
            fullScreen = ViewUtils.isLandscape((Activity) getContext());
        } else {
            fullScreen = false;
        }
        this.fullScreen = fullScreen;
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height is replaced after the normal measure, so in landscape the view measures 0
        // high.
        setMeasuredDimension(getMeasuredWidth(), fullScreen ? 0 : statusBarHeight);
    }
}
