/*
 * Builds a new ConversationManager for each sub-business id the dispatcher is asked to create.
 */
package app.message.dispatch;

import app.message.receipt.ConversationManager;
import com.kwai.chat.sdk.signal.BizDispatcher;

public final class MessageServiceDispatcher extends BizDispatcher<ConversationManager> {
    @Override
    public ConversationManager create(String subBiz) {
        return new ConversationManager(subBiz);
    }
}
