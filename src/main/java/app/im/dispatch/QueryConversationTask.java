/*
 * Callable that fetches the subscriber user ids for one conversation id from the sub-business
 * ChannelClient, with no caching or filtering. The Result and any exception reach the caller
 * unchanged.
 */
package app.im.dispatch;

import app.card.proto.MessageTypes;
import app.message.client.ChannelClient;
import im.conversation.result.Result;

import java.util.List;
import java.util.concurrent.Callable;

public class QueryConversationTask implements Callable<Result<List<MessageTypes.UserId>>> {
    public final ImManagerInternal manager;
    public final String conversationId;

    public QueryConversationTask(ImManagerInternal manager, String conversationId) {
        this.manager = manager;
        this.conversationId = conversationId;
    }

    @Override
    public Result<List<MessageTypes.UserId>> call() throws Exception {
        return ChannelClient.get(ImManagerInternal.getSubBiz(manager)).getSubscribers(conversationId);
    }
}
