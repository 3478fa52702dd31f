package app.push.notify;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.app.PendingIntent;

import androidx.core.app.NotificationCompat;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.MainActivity;
import com.kuaishou.athena.R;

import app.kayak.common.NotificationChannels;

/**
 * Tells the user of new IM messages: in the foreground the unread dots are refreshed, in the
 * background a message notification is shown. Enabled once the main screen is up, disabled when
 * it closes.
 */
public class ImPushNotifier {
    public static final int NOTIFICATION_ID = 0x1a0;
    public static boolean pushEnabled;
    public static boolean isForeground = true;

    public static void enablePush() {
        pushEnabled = true;
    }

    public static void onForeground() {
        isForeground = true;
        UnreadManager.Holder.instance.checkLogin();
    }

    /** A signal of a new message arrived on the given channel. */
    public static void onSignalReceived(String channel) {
        UnreadManager.Holder.instance.checkLogin();
        if (!pushEnabled || isForeground) {
            return;
        }
        Context context = KwaiApp.theApp;
        Intent intent = new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pending = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = NotificationChannels.createMessageNotification()
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.im_push_new_message))
                .setContentIntent(pending)
                .setAutoCancel(true);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(channel == null ? NOTIFICATION_ID : channel.hashCode(), builder.build());
        }
    }
}
