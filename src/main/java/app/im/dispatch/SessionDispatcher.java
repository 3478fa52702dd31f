/*
 * Gives BizDispatcher a new ConversationManager built from the subBiz passed to create.
 */
package app.im.dispatch;

import com.kwai.chat.sdk.signal.BizDispatcher;

public final class SessionDispatcher extends BizDispatcher<ConversationManager> {
    @Override
    public ConversationManager create(String subBiz) {
        return new ConversationManager(subBiz);
    }
}
