/*
 * Factory that the BizDispatcher base calls to build a ClientSeqTracker for each sub-biz.
 */
package app.message.client;

import com.kwai.chat.sdk.signal.BizDispatcher;

public final class MessageSdkClientDispatcher extends BizDispatcher<ClientSeqTracker> {
    @Override
    public ClientSeqTracker create(String subBiz) {
        return new ClientSeqTracker(subBiz);
    }
}
