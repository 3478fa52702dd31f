package push.core;

import com.velbeno.drabelia.push.model.PushMessageData;

import androidx.core.app.NotificationCompat;

import io.reactivex.functions.Consumer;

/**
 * Hands one push event to the handler taken from the config at init, paired with the message data
 * captured at construction.
 */
public final class MessageDataConsumer implements Consumer {
    private final PushMessageData data;

    @Override
    public final void accept(Object obj) {
        PushMessageData messageData = data;
        NotificationCompat.Builder event = (NotificationCompat.Builder) obj;
        // PushProcessor.callback is assigned in PushManager.init, so this throws a
        // NullPointerException if it runs before init.
        PushProcessor.callback.onMessageReady(event, messageData);
    }

    public MessageDataConsumer(PushMessageData data) {
        this.data = data;
    }
}
