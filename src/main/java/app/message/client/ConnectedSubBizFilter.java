/*
 * Passes a sub-biz only while its normalized name is not yet in the init-config checked set and
 * the link connect state equals 2.
 */
package app.message.client;

import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.chat.sdk.signal.KwaiSignalManager;

import io.reactivex.functions.Predicate;

public final class ConnectedSubBizFilter implements Predicate<String> {
    @Override
    public boolean test(String subBiz) throws Exception {
        return !ClientSeqTracker.initConfigChecked.contains(BizDispatcher.getStringOrMain(subBiz))
                && KwaiSignalManager.INSTANCE.getKwaiLinkClient().getKwaiLinkConnectState() == 2;
    }
}
