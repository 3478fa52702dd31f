/*
 * Runs a task once, on the next global layout of the distributor's root view, by removing itself
 * from that view's tree observer first. It must be registered on that same observer.
 */
package app.base;

import android.view.ViewTreeObserver;

import com.kuaishou.athena.base.ScreenLockDistributor;

public class OneShotLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ScreenLockDistributor distributor;
    public final Runnable runnable;

    public OneShotLayoutListener(ScreenLockDistributor distributor, Runnable runnable) {
        this.distributor = distributor;
        this.runnable = runnable;
    }

    @Override
    public void onGlobalLayout() {
        distributor.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        runnable.run();
    }
}
