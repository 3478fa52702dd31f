package app.chat.sync;

import java.util.concurrent.Callable;

import app.im.dispatch.ImManagerInternal;

/**
 * Sets or clears the flag (mark) of a conversation.
 */
public class ConversationFlagCallable implements Callable<Boolean> {

    public final KwaiIMManager manager;
    public final Conversation conversation;
    public final boolean flag;

    public ConversationFlagCallable(KwaiIMManager manager, Conversation conversation, boolean flag) {
        this.manager = manager;
        this.conversation = conversation;
        this.flag = flag;
    }

    @Override
    public Boolean call() throws Exception {
        return ImManagerInternal.getInstance(manager.mSubBiz).markConversationFlag(conversation, flag);
    }
}
