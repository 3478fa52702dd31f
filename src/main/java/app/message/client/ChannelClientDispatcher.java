/*
 * Factory that the BizDispatcher base calls to build a ChannelClient for a given sub-biz key.
 */
package app.message.client;

import com.kwai.chat.sdk.signal.BizDispatcher;

public final class ChannelClientDispatcher extends BizDispatcher<ChannelClient> {

    @Override
    public ChannelClient create(String subBiz) {
        return new ChannelClient(subBiz);
    }
}
