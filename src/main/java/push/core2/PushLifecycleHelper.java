/*
 * Activity-created and activity-destroyed hooks for a lifecycle listener; both bodies are empty,
 * so calls have no effect.
 */
package push.core2;

import android.app.Activity;

public final class PushLifecycleHelper {

    public static void onActivityDestroyed(PushLifecycleListener lifecycleListener, Activity activity) {
    }

    public static void onActivityCreated(PushLifecycleListener lifecycleListener, Activity activity) {
    }
}
