package app.chat.sync;

import com.kwai.imsdk.UserStatus;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import app.im.dispatch.ImManagerInternal;

/**
 * Asks the server for the online status of users.
 */
public class UserStatusCallable implements Callable<Map<String, UserStatus>> {

    public final KwaiIMManager manager;
    public final List<String> userIds;

    public UserStatusCallable(KwaiIMManager manager, List<String> userIds) {
        this.manager = manager;
        this.userIds = userIds;
    }

    @Override
    public Map<String, UserStatus> call() throws Exception {
        return ImManagerInternal.getInstance(manager.mSubBiz).queryUserStatus(userIds);
    }
}
