/*
 * Callable that sends the ids returned by getChannelIds to the heartbeat call and returns the
 * Result unchanged. When the server answers with tag values, those become the new local state and
 * are announced.
 */
package app.im.dispatch;

import app.proto.stream.StreamMessages;
import app.message.client.ChannelClient;
import im.conversation.result.Result;
import app.chat.session.util.CollectionUtils;
import imsdk.db.DbManager;

import java.util.concurrent.Callable;

public class FetchSyncTask implements Callable<Result<StreamMessages.Tags>> {
    public final ImManagerInternal manager;

    public FetchSyncTask(ImManagerInternal manager) {
        this.manager = manager;
    }

    @Override
    public Result<StreamMessages.Tags> call() {
        String[] keys = DbManager.get(ImManagerInternal.getSubBiz(manager)).getChannelIds();
        Result<StreamMessages.Tags> result = ChannelClient.get(ImManagerInternal.getSubBiz(manager)).heartbeat(keys);
        // All four checks must pass: a non-null result, code 0, a response and a non-empty values
        // array. The store is then updated, channel messages cleaned for those values, and the
        // push listener told, in that order.
        if (result != null && result.getResultCode() == 0 && result.getResponse() != null && !CollectionUtils.isEmpty(result.getResponse().values)) {
            DbManager.get(ImManagerInternal.getSubBiz(manager)).updateChannelIds(result.getResponse().values);
            ImManagerInternal.cleanChannelMessagesStatic(manager, result.getResponse().values);
            ImManagerInternal.getPushListener(manager).onChannelsChanged(result.getResponse().values);
        }
        return result;
    }
}
