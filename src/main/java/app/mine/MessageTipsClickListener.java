package app.mine;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.kuaishou.athena.business.mine.MessageNotificationTipsActivity;

/**
 * "Turn on notifications" in the message centre: opens the system notification settings of the app.
 */
public class MessageTipsClickListener implements View.OnClickListener {
    public final MessageNotificationTipsActivity activity;

    public MessageTipsClickListener(MessageNotificationTipsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    android.net.Uri.fromParts("package", activity.getPackageName(), null)));
        }
    }
}
