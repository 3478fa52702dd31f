/*
 * Factory that the BizDispatcher base calls to build a MessageClient for a sub-biz.
 */
package app.message.client;

import com.kwai.chat.sdk.signal.BizDispatcher;

public final class MessageBizDispatcher extends BizDispatcher<MessageClient> {

    @Override
    public MessageClient create(String subBiz) {
        return new MessageClient(subBiz);
    }
}
