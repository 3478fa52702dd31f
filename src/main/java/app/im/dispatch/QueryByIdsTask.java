/*
 * Callable that asks the sub-business ChannelClient for the channel members of the given ids and
 * returns its Result as is. Exceptions from the client propagate to whoever runs the call.
 */
package app.im.dispatch;

import app.proto.stream.StreamMessages;
import app.message.client.ChannelClient;
import im.conversation.result.Result;

import java.util.List;
import java.util.concurrent.Callable;

public class QueryByIdsTask implements Callable<Result<List<StreamMessages.Channel2>>> {
    public final ImManagerInternal manager;
    public final String[] ids;

    public QueryByIdsTask(ImManagerInternal manager, String[] ids) {
        this.manager = manager;
        this.ids = ids;
    }

    @Override
    public Result<List<StreamMessages.Channel2>> call() throws Exception {
        return ChannelClient.get(ImManagerInternal.getSubBiz(manager)).getChannelMembers(ids);
    }
}
