/*
 * Wraps sending read receipts for a list of messages in one conversation as a Callable, so nothing
 * is sent until call() runs; its Boolean result fits BooleanResultConsumer.
 */
package app.chat.sync;

import app.im.dispatch.ImManagerInternal;
import app.message.receipt.ReceiptManager;

import java.util.List;
import java.util.concurrent.Callable;

public class BatchMessageTask implements Callable<Boolean> {

    public final ImManagerInternal imClient;
    public final Conversation conversation;
    public final List messages;

    public BatchMessageTask(ImManagerInternal imClient, Conversation conversation, List messages) {
        this.imClient = imClient;
        this.conversation = conversation;
        this.messages = messages;
    }

    @Override
    public Boolean call() throws Exception {
        // The client only picks the sub-business whose receipt manager does the sending.
        return ReceiptManager.getInstance(ImManagerInternal.getSubBiz(imClient)).sendReadReceipts(conversation.getTarget(), conversation.getTargetType(), messages);
    }
}
