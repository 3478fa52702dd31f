/*
 * Gives the dispatcher base class a new ConversationBiz built for the requested subBiz.
 */
package app.message.keyvalue;

import com.kwai.chat.sdk.signal.BizDispatcher;

public final class KeyValueDispatcher extends BizDispatcher<ConversationBiz> {
    @Override
    public ConversationBiz create(String subBiz) {
        return new ConversationBiz(subBiz);
    }
}
