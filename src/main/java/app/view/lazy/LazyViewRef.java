/*
 * Pairs a view id with a ViewStubHolder so the view is looked up only after its stub is inflated.
 */
package app.view.lazy;

import android.view.View;

import androidx.annotation.IdRes;

/**
 * 用于在需要时引用Lazy-Inflate View的引用类
 */
public class LazyViewRef {
    public final ViewStubHolder holder;
    @IdRes
    public final int viewId;

    public LazyViewRef(ViewStubHolder holder, @IdRes int viewId) {
        this.holder = holder;
        this.viewId = viewId;
    }

    /**
     * Never inflates; returns null until the holder reports inflated.
     */
    public <VIEW extends View> VIEW resolve() {
        if (this.holder.isInflated()) {
            return holder.findView(viewId);
        } else {
            return null;
        }
    }
}
