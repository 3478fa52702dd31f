package app.message.client;

import app.message.model.ChatMessage;
import app.message.receipt.RecentMessageTracker;
import io.reactivex.functions.Consumer;

/**
 * Ends the wait for a send answer after the timer: a message still tracked as sending is dropped
 * from the tracker, so it shows as failed (its stored outbound status is still 2).
 */
public class SendTimeoutObserver implements Consumer<Long> {
    public final MessageClient client;
    public final ChatMessage message;

    public SendTimeoutObserver(MessageClient client, ChatMessage message) {
        this.client = client;
        this.message = message;
    }

    @Override
    public void accept(Long tick) {
        if (RecentMessageTracker.getInstance().hasTimestamp(message.getClientSeq())) {
            RecentMessageTracker.getInstance().remove(message.getClientSeq());
        }
    }
}
