/*
 * Defers a conversation update as a reactive Action. When run, it hands the request's pair set,
 * pair counts, message list and delete/insert flags, together with the collected set, to
 * ConversationManager.updateConversationsFor for its manager.
 */
package app.message.receipt;

import i.u.h.h.model.EventParams;

import java.util.Set;

import io.reactivex.functions.Action;

public class MessageSyncTask implements Action {

    public final ConversationManager manager;
    public final EventParams request;
    public final Set collected;

    public MessageSyncTask(ConversationManager manager, EventParams request, Set collected) {
        this.manager = manager;
        this.request = request;
        this.collected = collected;
    }

    @Override
    public void run() throws Exception {
        ConversationManager.updateConversationsFor(manager, request.getPairSet(), collected, request.getPairCountMap(),
            request.getMessageList(), request.isDelete(), request.isInsert());
    }
}
