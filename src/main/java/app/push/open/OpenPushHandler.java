/*
 * Turns push messages into launch intents and badge updates. The push library calls the overridden
 * methods with generic message data, and each casts it to KwaiPushMsgData before delegating to a
 * public helper. resolveIntent maps a message URI to one of this app's activities, and
 * buildLaunchIntent falls back to MainActivity when that fails.
 */
package app.push.open;

import android.app.NotificationChannel;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;

import app.helper.StringUtils2;

import com.kuaishou.athena.KwaiApp;
import com.kuaishou.athena.MainActivity;
import com.kuaishou.athena.push.KwaiPushMsgData;
import com.velbeno.drabelia.push.PushChannel;
import com.velbeno.drabelia.push.model.PushMessageData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import io.reactivex.Observable;

import app.push.badge.BadgeUpdater;
import push.core2.PushMessageHandler;
import push.core2.PushMessageHelper;

import java.net.URISyntaxException;
import java.util.List;

public class OpenPushHandler implements PushMessageHandler {

    @Nullable
    public static Intent resolveIntent(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        Intent intent;
        try {
            intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME | Intent.URI_ANDROID_APP_SCHEME);
        } catch (URISyntaxException e) {
            return null;
        }
        final PackageManager pm = context.getPackageManager();
        final List<ResolveInfo> infos = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (infos != null && !infos.isEmpty()) {
            for (ResolveInfo info : infos) {
                // Keeps only this app's own activities and pins the class, so the returned intent
                // is explicit.
                if (context.getPackageName().equals(info.activityInfo.packageName)) {
                    intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                    return intent;
                }
            }
        }
        return null;
    }

    @Override
    public Intent buildIntent(PushMessageData data, boolean tap) {
        KwaiPushMsgData msgData = (KwaiPushMsgData) data;
        return buildLaunchIntent(msgData, tap);
    }

    @Override
    public boolean shouldHandle(Context context, PushMessageData data, PushChannel channel, boolean tap, boolean set) {
        KwaiPushMsgData msgData = (KwaiPushMsgData) data;
        return updateBadgeFor(context, msgData, channel, tap, set);
    }

    @Override
    public void onMessageReady(@NonNull NotificationCompat.Builder event, PushMessageData data) {
        KwaiPushMsgData msgData = (KwaiPushMsgData) data;
        onPushEventData(event, msgData);
    }

    public boolean updateBadgeFor(Context context, KwaiPushMsgData msg, PushChannel channel, boolean tap, boolean set) {
        // A badge count of -1 leaves the badge alone, and taps never change it. The method returns
        // false whatever the badge step did.
        if (!tap && msg.mBadgeCount != -1) {
            BadgeUpdater.setBadgeCount(context, null, msg.mBadgeCount);
        }
        return false;
    }

    public Intent buildLaunchIntent(KwaiPushMsgData msg, boolean shown) {
        Intent intent = null;
        // A non-empty mUri that resolves to this app's activity yields that intent; an empty or
        // unmatched one leaves intent null for the fallback.
        if (msg != null && !StringUtils2.isEmpty(msg.mUri)) {
            intent = resolveIntent(KwaiApp.theApp, Uri.parse(msg.mUri));
        }
        if (intent == null) {
            intent = new Intent(KwaiApp.theApp, MainActivity.class);
            // The fallback still carries any non-null URI as data, so MainActivity receives it.
            if (msg != null && msg.mUri != null) {
                intent.setData(Uri.parse(msg.mUri));
            }
        }
        // setFlags overwrites any flags parsed from the URI, leaving only NEW_TASK, which Android
        // needs to start an activity from a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public void onPushEventData(@NonNull NotificationCompat.Builder event, KwaiPushMsgData data) {
    }

    @Override
    public int getMessageHashCode(PushMessageData data) {
        return PushMessageHelper.getMessageIdHash(this, data);
    }

    @Override
    public String getMessageId(PushMessageData data) {
        return PushMessageHelper.getPushId(this, data);
    }

    @Override
    public Observable<Bitmap> loadBitmap(String url) {
        return null;
    }

    @Nullable
    @Override
    public NotificationChannel createNotificationChannel(PushMessageData data) {
        return PushMessageHelper.getNotificationChannel(this, data);
    }
}
