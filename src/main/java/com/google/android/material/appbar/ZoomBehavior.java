/*
 * Zooms a view while an AppBarLayout it depends on sits below its resting top. Each time the app
 * bar changes, the child is scaled evenly about its top-centre by one plus the app bar's top
 * divided by the child's height; otherwise it returns to normal size.
 */
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

@Keep
public class ZoomBehavior extends CoordinatorLayout.Behavior<View> {
    public ZoomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        child.setPivotY(0);
        child.setPivotX(child.getWidth() / 2);
        // Example: app bar top 50, child height 200 gives scale 1.25.
        if (dependency.getTop() > 0) {
            float scale = dependency.getTop() * 1f / child.getHeight() + 1;
            child.setScaleX(scale);
            child.setScaleY(scale);
        } else {
            child.setScaleX(1);
            child.setScaleY(1);
        }
        // Only scale changes, so the child's size and position are reported as unchanged.
        return false;
    }
}
