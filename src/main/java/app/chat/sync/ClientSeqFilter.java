package app.chat.sync;

import android.text.TextUtils;

import app.message.model.ChatMessage;
import io.reactivex.functions.Predicate;

/**
 * Keeps the messages that belong to the conversation (same target and target type).
 */
public class ClientSeqFilter implements Predicate<ChatMessage> {

    public final KwaiIMManager manager;
    public final Conversation conversation;

    public ClientSeqFilter(KwaiIMManager manager, Conversation conversation) {
        this.manager = manager;
        this.conversation = conversation;
    }

    @Override
    public boolean test(ChatMessage message) {
        return message != null && TextUtils.equals(message.getTarget(), conversation.getTarget())
                && message.getTargetType() == conversation.getTargetType();
    }
}
