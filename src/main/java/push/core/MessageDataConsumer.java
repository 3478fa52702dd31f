package push.core;

import com.velbeno.drabelia.push.model.PushMessageData;

import compat.core.notify.event.PushEvent;

import reactive.base.functions.ValueConsumer;

/**
 * Hands one push event to the handler taken from the config at init, paired with the message data
 * captured at construction.
 */
public final class MessageDataConsumer implements ValueConsumer {
    private final PushMessageData data;

    @Override
    public final void accept(Object obj) {
        PushMessageData messageData = data;
        PushEvent event = (PushEvent) obj;
        // PushProcessor.callback is assigned in PushManager.init2, so this throws a
        // NullPointerException if it runs before init.
        PushProcessor.callback.onMessageReady(event, messageData);
    }

    public MessageDataConsumer(PushMessageData data) {
        this.data = data;
    }
}
