/*
 * Callable that asks the ChannelClient of the manager's sub-business to unsubscribe one key and
 * returns that Result unchanged, even when it is null or failed.
 */
package app.im.dispatch;

import app.proto.stream.StreamMessages;
import app.message.client.ChannelClient;
import im.conversation.result.Result;
import imsdk.db.DbManager;

import java.util.concurrent.Callable;

public class ClearMessageTask implements Callable<Result<StreamMessages.Empty>> {
    public final ImManagerInternal manager;
    public final String key;

    public ClearMessageTask(ImManagerInternal manager, String key) {
        this.manager = manager;
        this.key = key;
    }

    @Override
    public Result<StreamMessages.Empty> call() {
        Result<StreamMessages.Empty> result = ChannelClient.get(ImManagerInternal.getSubBiz(manager)).unsubscribe(key);
        // Only on code 0 is the key removed from the local database and its cached channel
        // messages cleaned; any other outcome leaves local state untouched.
        if (result != null && result.getResultCode() == 0) {
            DbManager.get(ImManagerInternal.getSubBiz(manager)).removeChannelId(key);
            ImManagerInternal.cleanChannelMessagesStatic(manager, new String[]{key});
        }
        return result;
    }
}
