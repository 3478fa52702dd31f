package app.chat.sync;

import java.util.concurrent.Callable;

import app.im.dispatch.ImManagerInternal;

/**
 * Saves the draft text of a conversation.
 */
public class DraftCallable implements Callable<Boolean> {

    public final KwaiIMManager manager;
    public final Conversation conversation;
    public final String draft;

    public DraftCallable(KwaiIMManager manager, Conversation conversation, String draft) {
        this.manager = manager;
        this.conversation = conversation;
        this.draft = draft;
    }

    @Override
    public Boolean call() throws Exception {
        return ImManagerInternal.getInstance(manager.mSubBiz).updateConversationDraft(conversation, draft);
    }
}
