/*
 * App-wide lifecycle callback bound to one SwipeManager, reacting only to that manager's own
 * activity.
 */
package app.swipe;

import android.app.Activity;

import com.kuaishou.athena.KwaiApp;

public class SwipeActivityCallback extends ActivityLifecycleAdapter {
    public final SwipeManager manager;

    public SwipeActivityCallback(SwipeManager manager) {
        this.manager = manager;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // On destroy, the manager drops its cache entry and its event-bus registration, and then
        // this callback unregisters itself.
        if (activity == SwipeManager.getActivity(manager)) {
            SwipeManager.destroy(manager);
            KwaiApp.theApp.unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Every resume restores hidden views and forgets the swipe target, because restoreViews is
        // called with cleanup set to true.
        if (activity == SwipeManager.getActivity(manager)) {
            SwipeManager.restoreViewsOf(manager, true);
        }
    }
}
