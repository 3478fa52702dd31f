/*
 * Factory that the BizDispatcher base calls to build a PullOldMessageBiz for each sub-biz.
 */
package app.message.client;

import com.kwai.chat.sdk.signal.BizDispatcher;

public final class SessionDispatcher extends BizDispatcher<PullOldMessageBiz> {

    @Override
    public PullOldMessageBiz create(String subBiz) {
        return new PullOldMessageBiz(subBiz);
    }
}
