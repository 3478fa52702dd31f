/*
 * Builds the MsgSeqInfoCache for a sub-business when MsgSeqInfoCache.getInstance asks for it.
 */
package app.message.receipt;

import com.kwai.chat.sdk.signal.BizDispatcher;

public final class MsgSeqInfoCacheDispatcher extends BizDispatcher<MsgSeqInfoCache> {
    @Override
    public MsgSeqInfoCache create(String subBiz) {
        return new MsgSeqInfoCache(subBiz);
    }
}
