/*
 * Runnable that finishes an activity held only weakly, so a queued task does not keep it alive.
 */
package sdk.launch;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class FinishActivityTask implements Runnable {

  public final WeakReference<Activity> activityRef;

  public FinishActivityTask(WeakReference<Activity> activityRef) {
    this.activityRef = activityRef;
  }

  @Override
  public void run() {
    // If the activity has already been collected, the task does nothing.
    if (activityRef.get() != null) {
      Activity activity = activityRef.get();
      activity.finish();
    }
  }
}
