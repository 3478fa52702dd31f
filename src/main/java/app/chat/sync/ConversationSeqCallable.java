package app.chat.sync;

import java.util.concurrent.Callable;

import app.im.dispatch.ImManagerInternal;

/**
 * Asks the server for the latest message seq of a conversation.
 */
public class ConversationSeqCallable implements Callable<Long> {

    public final KwaiIMManager manager;
    public final Conversation conversation;

    public ConversationSeqCallable(KwaiIMManager manager, Conversation conversation) {
        this.manager = manager;
        this.conversation = conversation;
    }

    @Override
    public Long call() throws Exception {
        return ImManagerInternal.getInstance(manager.mSubBiz).fetchConversationSeq(conversation);
    }
}
