/*
 * Gives BizDispatcher a new MessageForwarder built for each sub-business name passed to create.
 */
package app.message.forward;

import com.kwai.chat.sdk.signal.BizDispatcher;

public final class EventDispatcher extends BizDispatcher<MessageForwarder> {
    @Override
    public MessageForwarder create(String subBiz) {
        return new MessageForwarder(subBiz);
    }
}
