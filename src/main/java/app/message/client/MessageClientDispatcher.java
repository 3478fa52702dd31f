package app.message.client;

import com.kwai.chat.sdk.signal.BizDispatcher;

public final class MessageClientDispatcher extends BizDispatcher<MessageClient> {
    @Override
    public MessageClient create(String subBiz) {
        return new MessageClient(subBiz);
    }
}
