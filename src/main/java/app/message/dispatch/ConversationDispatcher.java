/*
 * Supplies the BizDispatcher with a new ConversationSession built for each sub-business key it
 * asks for.
 */
package app.message.dispatch;

import com.kwai.chat.sdk.signal.BizDispatcher;

public final class ConversationDispatcher extends BizDispatcher<ConversationSession> {

    @Override
    public ConversationSession create(String subBiz) {
        return new ConversationSession(subBiz);
    }
}
