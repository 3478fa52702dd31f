/*
 * Forwards screen-on, screen-off and user-present broadcasts to the matching ActivityContext
 * dispatch method, passing the context held in activityContext. Any other action is ignored.
 */
package app.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.kuaishou.athena.base.ActivityContext;

public class ScreenStateReceiver extends BroadcastReceiver {
    public final ActivityContext activityContext;

    public ScreenStateReceiver(ActivityContext activityContext) {
        super();
        this.activityContext = activityContext;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            ActivityContext.dispatchScreenOn(activityContext);
        } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            ActivityContext.dispatchScreenOff(activityContext);
        } else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
            ActivityContext.dispatchUserPresent(activityContext);
        }
    }
}
