package app.chat.sync;

import java.util.concurrent.Callable;

import app.im.dispatch.ImManagerInternal;
import app.message.model.ChatMessage;

/**
 * Recalls (withdraws) a sent message of a conversation.
 */
public class RecallMessageCallable implements Callable<Boolean> {

    public final KwaiIMManager manager;
    public final Conversation conversation;
    public final ChatMessage message;

    public RecallMessageCallable(KwaiIMManager manager, Conversation conversation, ChatMessage message) {
        this.manager = manager;
        this.conversation = conversation;
        this.message = message;
    }

    @Override
    public Boolean call() throws Exception {
        return ImManagerInternal.getInstance(manager.mSubBiz).recallMessage(conversation, message);
    }
}
