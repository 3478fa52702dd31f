/*
 * View binder for the main activity. The constructors look up the root view, the full-screen
 * container and the view pager inside a source view and store them on the activity. unbind nulls
 * those fields so the activity stops holding the views, and it may run only once per binding.
 */
package app.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.athena.widget.R;
import com.kuaishou.athena.widget.viewpager.NoScrollViewPager;

public class MainActivityBinding implements butterknife.Unbinder {
    @UiThread
    public MainActivityBinding(com.kuaishou.athena.MainActivity mainActivity) {
        // The window's decor view is used as the lookup root, so the content view must already be
        // set.
        this(mainActivity, mainActivity.getWindow().getDecorView());
    }

     @UiThread
     public MainActivityBinding(
         com.kuaishou.athena.MainActivity mainActivity, View source) {
        // target is stored first because unbind relies on it to reach the fields it must clear.
        this.target = mainActivity;
        mainActivity.mRoot = butterknife.internal.Utils
        .findRequiredView(source, R.id.root, "field 'mRoot'");
        // The typed lookup also casts the found view to the given class, so a layout mismatch
        // fails here rather than later at use.
        mainActivity.mFullScreenContainer = butterknife.internal.Utils
        .findRequiredViewAsType(source, com.kuaishou.athena.R.id.HEg, 
        "field 'mFullScreenContainer'", 
        android.view.ViewGroup.class);
        mainActivity.mViewPager = butterknife.internal.Utils
        .findRequiredViewAsType(source, com.kuaishou.athena.R.id.mViewPager, 
        "field 'mViewPager'", 
        NoScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        com.kuaishou.athena.MainActivity mainActivity = target;
        // A second call throws because the first call already set target to null.
        if (mainActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        mainActivity.mRoot = null;
        mainActivity.mFullScreenContainer = null;
        mainActivity.mViewPager = null;
    }

    public com.kuaishou.athena.MainActivity target;
}
