/*
 * Receives vivo push callbacks. A notification click parses the message's skip content into
 * message data and processes it in the background as a click. Registration-id callbacks are
 * ignored here.
 */
package com.velbeno.drabelia.push.vivo;

import android.content.Context;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;
import com.velbeno.drabelia.push.PushChannel;

import push.core.PushManager;
import push.core.PushProcessor;

public class VivoPushReceiver extends OpenClientPushMessageReceiver {

    @Override
    public void onReceiveRegId(Context context, String clientId) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        if (PushManager.getInstance().isDebug()) {
            String log = "receive vivo msg on click " + msg.getTitle();
        }
        try {
            PushProcessor.processInBackground(
                    context,
                    PushManager.getInstance().parseMessageData(msg.getSkipContent()),
                    PushChannel.VIVO,
                    true
            );
        } catch (Exception e) {
            // Errors from parsing or dispatch are logged against the VIVO channel rather than
            // rethrown.
            PushManager.getInstance().getLogger().onMessageError(PushChannel.VIVO, null, e);
        }
    }
}
