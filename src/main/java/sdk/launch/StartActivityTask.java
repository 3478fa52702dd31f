/*
 * Runnable that starts an intent from a weakly held activity.
 */
package sdk.launch;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import java.lang.ref.WeakReference;

import app.helper.StringUtils2;
import kwai.open.sdk.launch.status.LaunchResult;

public final class StartActivityTask implements Runnable {

  public final WeakReference<Activity> activityRef;

  public final Intent intent;

  public StartActivityTask(WeakReference<Activity> activityRef, Intent intent) {
    this.activityRef = activityRef;
    this.intent = intent;
  }


  @Override
  public void run() {
    if (activityRef.get() != null) {
      // A missing target activity is caught and logged through StringUtils2.logError, so run does
      // not throw when no app can handle the intent.
      try {
        activityRef.get().startActivity(intent);
      } catch (ActivityNotFoundException e) {
        StringUtils2.logError("not found activity, ", e);
        int errorCode = LaunchResult.errorCode;
      }
    }
  }
}
