/*
 * Static helpers that pair a PushMessageHandler with a message to derive ids, channels and display
 * decisions.
 */
package push.core2;

import android.app.NotificationChannel;
import android.content.Context;
import android.text.TextUtils;

import com.velbeno.drabelia.push.PushChannel;
import com.velbeno.drabelia.push.model.PushMessageData;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import push.core.PushManager;

public final class PushMessageHelper {
    public static int getMessageIdHash(PushMessageHandler pushMessageHandler, PushMessageData pushMessageData) {
        String messageId = pushMessageHandler.getMessageId(pushMessageData);
        // TextUtils.isEmpty covers both null and "", so either one throws before any hashing.
        if (TextUtils.isEmpty(messageId)) {
            throw new IllegalArgumentException("push msg id cannot be null or empty");
        }
        // Uses String.hashCode, so equal ids map to one hash; for example, id "a" gives 97.
        // Different ids can still share a hash.
        return messageId.hashCode();
    }

    @Nullable
    public static NotificationChannel getNotificationChannel(PushMessageHandler pushMessageHandler, PushMessageData queryParam) {
        // Ignores both arguments and returns the channel held by the PushManager singleton.
        return PushManager.getInstance().getNotificationChannel();
    }

    public static String getPushId(PushMessageHandler pushMessageHandler, PushMessageData queryParam) {
        // Reads the field directly, so a null message throws NullPointerException.
        return queryParam.mPushId;
    }

    public static boolean shouldShowNotification(PushMessageHandler pushMessageHandler, Context context, PushMessageData queryParam, PushChannel pushChannel, boolean handled, boolean noneSilence) {
        // Returns false for every input.
        return false;
    }

    public static void onBuildNotification(PushMessageHandler pushMessageHandler, NotificationCompat.Builder builder, PushMessageData queryParam) {
    }

}
