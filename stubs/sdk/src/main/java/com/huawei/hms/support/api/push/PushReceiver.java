// Stand-in for the Huawei HMS push SDK (not served by any registry). HMS is not on this host: the
// services report themselves missing and nothing connects.
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.nio.charset.StandardCharsets;

/**
 * Receiver of HMS push broadcasts: the token ("com.huawei.android.push.intent.REGISTRATION",
 * extra "device_token"), pass-through messages ("com.huawei.android.push.intent.RECEIVE", extra
 * "msg_data") and notification events ("com.huawei.intent.action.PUSH", extra "event_type").
 */
public class PushReceiver extends BroadcastReceiver {
    public static final String ACTION_TOKEN = "com.huawei.android.push.intent.REGISTRATION";
    public static final String ACTION_PUSH_MESSAGE = "com.huawei.android.push.intent.RECEIVE";
    public static final String ACTION_PUSH_EVENT = "com.huawei.intent.action.PUSH";

    public enum Event {
        NOTIFICATION_OPENED,
        NOTIFICATION_CLICK_BTN,
        PLUGINRSP
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        switch (intent.getAction()) {
            case ACTION_TOKEN: {
                byte[] token = intent.getByteArrayExtra("device_token");
                onToken(context, token == null ? "" : new String(token, StandardCharsets.UTF_8), extras);
                break;
            }
            case ACTION_PUSH_MESSAGE:
                onPushMsg(context, intent.getByteArrayExtra("msg_data"), extras);
                break;
            case ACTION_PUSH_EVENT: {
                String type = extras.getString("event_type");
                if (type != null) {
                    try {
                        onEvent(context, Event.valueOf(type), extras);
                    } catch (IllegalArgumentException ignored) {
                        // not an event this receiver knows
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    public void onToken(Context context, String token, Bundle extras) {
    }

    public boolean onPushMsg(Context context, byte[] msg, Bundle extras) {
        return false;
    }

    public void onPushState(Context context, boolean pushState) {
    }

    public void onEvent(Context context, Event event, Bundle extras) {
    }
}
