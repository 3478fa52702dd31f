/*
 * For each Conversation in a stream, calls ConversationManager.inheritCategory with the captured
 * source and the incoming conversation, then passes that same conversation on.
 */
package app.message.receipt;

import app.chat.sync.Conversation;

import io.reactivex.functions.Function;

public final class ValueMergeFunction implements Function {

    private final Conversation source;

    public ValueMergeFunction(Conversation source) {
        this.source = source;
    }

    @Override
    public final Object apply(Object t) throws Exception {
        Conversation target = (Conversation) t;
        ConversationManager.inheritCategory(source, target);
        return target;
    }
}
