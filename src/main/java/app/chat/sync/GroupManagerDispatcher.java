/*
 * Gives BizDispatcher a new GroupManager built from the token passed to create.
 */
package app.chat.sync;

import com.kwai.chat.sdk.signal.BizDispatcher;

/**
 * Creates a GroupManager per token.
 */
public final class GroupManagerDispatcher extends BizDispatcher<GroupManager> {

    @Override
    public GroupManager create(String token) {
        return new GroupManager(token);
    }

}
