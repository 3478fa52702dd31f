/*
 * Click listener that dismisses the logcat overlay for the activity captured when the listener was
 * created, so a click removes the view only from that activity's content layout.
 */
package app.logcat;

import android.app.Activity;
import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final LogcatFloatingManager floatingManager;
    public final Activity activity;

    public DismissClickListener(LogcatFloatingManager logcatFloatingManager, Activity activity) {
        this.floatingManager = logcatFloatingManager;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        floatingManager.dismissFloatingView(activity);
    }
}
