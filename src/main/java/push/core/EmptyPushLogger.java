/*
 * A PushStatusListener whose every callback does nothing. PushManager.init installs it when the
 * config's getFallbackConfig returns null, so callers of getLogger can call any status method
 * without a null check.
 */
package push.core;

import android.content.Intent;

import com.velbeno.drabelia.push.PushChannel;
import com.velbeno.drabelia.push.model.PushMessageData;

import androidx.annotation.Nullable;

import push.core2.PushStatusListener;

public class EmptyPushLogger implements PushStatusListener {
    /**
     * PushManager.parseMessageData passes the JSON text it failed to parse, together with the Gson
     * syntax exception.
     */
    @Override
    public void onUnknownError(String json, Throwable t) {
    }

    @Override
    public void onChannelConnected(PushChannel channel) {
    }

    /**
     * PushManager.register sends its diagnostic text here in debug mode, in the token parameter.
     */
    @Override
    public void onChannelToken(PushChannel channel, String token) {
    }

    /**
     * PushManager.parseMessageFromIntent reports its parse failures here, always with
     * PushChannel.FIREBASE.
     */
    @Override
    public void onChannelFailed(PushChannel channel, Throwable t) {
    }

    @Override
    public void onMessageDispatched(PushChannel channel, PushMessageData messageData) {
    }

    /**
     * RegisterCallback.onFailure calls this after a failed registerPush.
     */
    @Override
    public void onConnectError(PushChannel channel, Throwable e) {
    }

    @Override
    public void onMessageShown(PushMessageData messageData) {

    }

    @Override
    public void onMessageAction(PushMessageData msg, String action) {

    }

    @Override
    public void onMessageFailed(PushMessageData messageData, Throwable t) {

    }

    /**
     * PushManager.onNotificationClicked passes the click intent here before notifying the message
     * listener.
     */
    @Override
    public void onIntentReceived(PushChannel channel, PushMessageData messageData, Intent intent) {

    }

    @Override
    public void onTokenReceived(PushChannel channel, PushMessageData messageData, String token) {

    }

    @Override
    public void onChannelStateChanged(PushChannel channel, boolean connected) {

    }

    /**
     * Called by setNotifyMsgEnabledInBackground when a channel listener throws; connected carries
     * the requested enable flag.
     */
    @Override
    public void onChannelError(PushChannel channel, boolean connected, Throwable t) {

    }

    /**
     * PushManager.startPushService reports a failed service start here with PushChannel.UNKNOWN.
     */
    @Override
    public void onRegisterError(PushChannel channel, Throwable t) {
        if (PushManager.getInstance().isDebug()) {

        }
    }

    @Override
    public void onRegistered(PushChannel channel, String token) {

    }

    @Override
    public void onMessageResult(PushChannel channel, PushMessageData messageData, boolean success, boolean isDuplicated) {

    }

    /**
     * messageData may be null here, as the annotation allows.
     */
    @Override
    public void onMessageError(PushChannel channel, @Nullable PushMessageData messageData, Throwable t) {

    }
}
