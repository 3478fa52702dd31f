package app.im.dispatch;

import app.im.sdk.chat.constants.SignalConstants;
import app.message.model.ChatMessage;
import io.reactivex.functions.Predicate;

/**
 * True for a message that was deleted (soft-deleted rows are marked with type 100), so an update
 * that only deletes messages can be reported as a removal.
 */
public class ReceiptCheck implements Predicate<ChatMessage> {
    public final MessageSyncListener listener;

    public ReceiptCheck(MessageSyncListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean test(ChatMessage message) {
        return message != null && SignalConstants.isCode100(message.getMsgType());
    }
}
