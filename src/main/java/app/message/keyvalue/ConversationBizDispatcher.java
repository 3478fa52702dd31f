package app.message.keyvalue;

import com.kwai.chat.sdk.signal.BizDispatcher;

public final class ConversationBizDispatcher extends BizDispatcher<ListHost> {

    @Override
    public ListHost create(String subbiz) {
        return new ListHost(subbiz);
    }
}
