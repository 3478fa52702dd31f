/*
 * Supplies a new GroupBiz for each sub-business key the dispatcher is asked for.
 */
package app.message.keyvalue;

import com.kwai.chat.sdk.signal.BizDispatcher;

public final class ConversationBizDispatcher extends BizDispatcher<GroupBiz> {

    @Override
    public GroupBiz create(String subbiz) {
        return new GroupBiz(subbiz);
    }
}
