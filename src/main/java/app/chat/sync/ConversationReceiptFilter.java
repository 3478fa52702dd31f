/*
 * Predicate that keeps a ChatMessage only when MessageUtils judges it a receipt in the stored
 * conversation, using that conversation's target and target type.
 */
package app.chat.sync;

import app.im.dispatch.ImManagerInternal;
import app.chat.session.util.MessageUtils;
import app.message.model.ChatMessage;

import io.reactivex.functions.Predicate;

public class ConversationReceiptFilter implements Predicate<ChatMessage> {

    public final ImManagerInternal imClient;
    public final Conversation conversation;

    public ConversationReceiptFilter(ImManagerInternal imClient, Conversation conversation) {
        this.imClient = imClient;
        this.conversation = conversation;
    }

    @Override
    public boolean test(ChatMessage message) {
        // Target and type are read on each test, not cached at construction.
        return MessageUtils.isReceiptInConversation(conversation.getTarget(), conversation.getTargetType(), message);
    }
}
