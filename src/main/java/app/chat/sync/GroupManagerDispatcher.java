package app.chat.sync;

import com.kwai.chat.sdk.signal.BizDispatcher;

/**
 * Creates a GroupManager per token, always passing null as the second argument.
 */
public final class GroupManagerDispatcher extends BizDispatcher<GroupManager> {

    @Override
    public GroupManager create(String token) {
        return new GroupManager(token, null);
    }

}
