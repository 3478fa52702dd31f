/*
 * Activity lifecycle callback bound to one helper. When that helper's activity resumes, it scrolls
 * the helper's content back to the origin; when the activity is destroyed, it tears the helper
 * down and unregisters itself.
 */
package app.swipe;

import android.app.Activity;

import com.kuaishou.athena.KwaiApp;

// 监听
public class ScrollResetCallback extends ActivityLifecycleAdapter {
    public final SwipeHelper helper;

    public ScrollResetCallback(SwipeHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity == SwipeHelper.getActivity(helper)) {
            SwipeHelper.destroy(helper);
            // Unregistering here keeps the app-wide callback from outliving the activity it
            // watches.
            KwaiApp.theApp.unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity == SwipeHelper.getActivity(helper) && SwipeHelper.getContentOf(helper) != null) {
            SwipeHelper.getContentOf(helper).scrollTo(0, 0);
        }
    }
}
