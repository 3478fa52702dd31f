/*
 * Builds a new MessageManagerProxy for each sub-business id the dispatcher is asked to create.
 */
package app.message.dispatch;

import com.kwai.chat.sdk.signal.BizDispatcher;

public final class MessageManagerDispatcher extends BizDispatcher<MessageManagerProxy> {
    @Override
    public MessageManagerProxy create(String subBiz) {
        return new MessageManagerProxy(subBiz);
    }
}
