/*
 * A FrameLayout that hands the window insets it receives to each of its children and returns them
 * unchanged. Every constructor ends in the three-argument one, which installs an
 * InsetsHierarchyListener for child additions and removals.
 */
package com.kuaishou.athena.business.chat.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import app.chat.panel.InsetsHierarchyListener;

@SuppressWarnings("ALL")
public class WindowInsetsFrameLayout extends FrameLayout {
    public WindowInsetsFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOnHierarchyChangeListener(new InsetsHierarchyListener(this));
    }

    public WindowInsetsFrameLayout(Context context) {
        this(context, null, 0);
    }

    public WindowInsetsFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        int sdkInt = Build.VERSION.SDK_INT;
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            // Each child gets the same insets object and the child's result is ignored, so one
            // child consuming insets does not change what its siblings receive.
            child.dispatchApplyWindowInsets(insets);
        }
        return insets;
    }
}
