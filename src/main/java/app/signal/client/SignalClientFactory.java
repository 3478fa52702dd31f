/*
 * Creates a new SignalClient for whatever sub-biz the dispatcher requests.
 */
package app.signal.client;

import com.kwai.chat.sdk.signal.BizDispatcher;

public final class SignalClientFactory extends BizDispatcher<SignalClient> {
    @Override
    public SignalClient create(String subBiz) {
        return new SignalClient(subBiz);
    }
}
