/*
 * Push channel callback that ignores incoming channel messages and token updates. It leaves each
 * channel-event decision to PushNotifyHelper, passing itself along.
 */
package app.push.open;

import com.velbeno.drabelia.push.PushChannel;

import androidx.annotation.NonNull;

import push.core2.PushChannelCallback;
import push.core2.PushNotifyHelper;

public class PushStateListener implements PushChannelCallback {

    @Override
    public void onChannelMessage(PushChannel channel, String id, String content) {
    }

    @Override
    public boolean handleChannelEvent(@NonNull PushChannel channel, @NonNull String id, boolean status) {
        return PushNotifyHelper.shouldPushNotify(this, channel, id, status);
    }

    @Override
    public void onChannelTokenUpdated(PushChannel channel, String token) {
    }
}
