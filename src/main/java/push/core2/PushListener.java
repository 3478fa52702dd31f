/*
 * Receiver for the push data flow: clearing data, status changes per push id with a time, and
 * channel registration whose outcome arrives through a callback.
 */
package push.core2;

import com.velbeno.drabelia.push.PushChannel;
import com.velbeno.drabelia.push.model.PushMessageData;
import com.velbeno.drabelia.push.model.PushRegisterResponse;

import app.util3.RegisterResultCallback;

public interface PushListener {
    void clearPushData();

    void updateStatus(String pid, boolean enable, long time);

    void registerPush(PushChannel pushChannel, String regId, RegisterResultCallback<PushRegisterResponse> registerResultCallback);

    /**
     * The token comes with an int registered value, and message arrival carries the push id and a
     * none-silence flag.
     */
    void onTokenUpdated(String token, int registered);
    void onMessageReceived(PushChannel pushChannel, PushMessageData data, String pid, boolean noneSilence);
    void onMessageClicked(PushChannel pushChannel, PushMessageData data);
}
