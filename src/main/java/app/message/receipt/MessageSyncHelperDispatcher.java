/*
 * Creates a new ConversationManager for each sub-business this dispatcher is asked for.
 */
package app.message.receipt;

import com.kwai.chat.sdk.signal.BizDispatcher;

public final class MessageSyncHelperDispatcher extends BizDispatcher<ConversationManager> {

    @Override
    public ConversationManager create(String subBiz) {
        return new ConversationManager(subBiz);
    }
}
