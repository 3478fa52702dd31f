package i.u.h.group;

import com.kwai.chat.sdk.signal.BizDispatcher;

/**
 * 分发器实现
 */
public final class GroupSessionDispatcher extends BizDispatcher<KwaiGroupDisposer> {
    /**
     * Builds a KwaiGroupDisposer bound to the given subBiz.
     */
    @Override
    public KwaiGroupDisposer create(String subBiz) {
        return new KwaiGroupDisposer(subBiz);
    }
}
