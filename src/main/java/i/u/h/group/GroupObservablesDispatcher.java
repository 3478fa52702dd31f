/*
 * Factory the dispatcher calls to build a GroupObservables for a given subBiz.
 */
package i.u.h.group;

import com.kwai.chat.sdk.signal.BizDispatcher;

/**
 * 分发器实现
 */
public final class GroupObservablesDispatcher extends BizDispatcher<GroupObservables> {
    @Override
    public GroupObservables create(String subBiz) {
        // Every call builds a fresh instance bound to subBiz.
        return new GroupObservables(subBiz);
    }
}
