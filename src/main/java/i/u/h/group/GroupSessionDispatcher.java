package i.u.h.group;

import com.kwai.chat.sdk.signal.BizDispatcher;

import im.sdk.core.group.GroupDisposer;

/**
 * 分发器实现
 */
public final class GroupSessionDispatcher extends BizDispatcher<GroupDisposer> {
    /**
     * Builds a GroupDisposer bound to the given subBiz.
     */
    @Override
    public GroupDisposer create(String subBiz) {
        return new GroupDisposer(subBiz);
    }
}
