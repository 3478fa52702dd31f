package app.chat.sync;

import java.util.List;
import java.util.concurrent.Callable;

import app.im.dispatch.ImManagerInternal;
import app.message.model.ChatMessage;

/**
 * Deletes messages of a conversation.
 */
public class DeleteMessagesCallable implements Callable<Boolean> {

    public final KwaiIMManager manager;
    public final Conversation conversation;
    public final List<ChatMessage> messages;

    public DeleteMessagesCallable(KwaiIMManager manager, Conversation conversation, List<ChatMessage> messages) {
        this.manager = manager;
        this.conversation = conversation;
        this.messages = messages;
    }

    @Override
    public Boolean call() throws Exception {
        return ImManagerInternal.getInstance(manager.mSubBiz).deleteMessages(conversation, messages);
    }
}
