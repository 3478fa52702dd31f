/*
 * Factory that the BizDispatcher base calls to build a GroupClient for a sub-biz.
 */
package app.message.client;

import com.kwai.chat.sdk.signal.BizDispatcher;

public final class GroupBizDispatcher extends BizDispatcher<GroupClient> {

    @Override
    public GroupClient create(String subBiz) {
        return new GroupClient(subBiz);
    }
}
