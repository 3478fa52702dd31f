/*
 * Callable that sends a subscribe request for the given id, with the force flag, through the
 * sub-business ChannelClient and returns that Result unchanged.
 */
package app.im.dispatch;

import app.proto.stream.StreamMessages;
import app.chat.sync.HeartbeatManager;
import app.message.client.ChannelClient;
import im.conversation.result.Result;
import imsdk.db.DbManager;

import java.util.concurrent.Callable;

public class DeleteMessageTask implements Callable<Result<StreamMessages.Ping>> {
    public final ImManagerInternal manager;
    public final String messageId;
    public final boolean forceDelete;

    public DeleteMessageTask(ImManagerInternal manager, String messageId, boolean forceDelete) {
        this.manager = manager;
        this.messageId = messageId;
        this.forceDelete = forceDelete;
    }

    @Override
    public Result<StreamMessages.Ping> call() {
        Result<StreamMessages.Ping> result = ChannelClient.get(ImManagerInternal.getSubBiz(manager)).subscribe(messageId, forceDelete);
        // Only on code 0 does the id go into the local channel-id store, get its cached channel
        // messages cleaned and start the heartbeat timer, in that order; otherwise nothing local
        // changes.
        if (result != null && result.getResultCode() == 0) {
            DbManager.get(ImManagerInternal.getSubBiz(manager)).addChannelId(messageId);
            ImManagerInternal.cleanChannelMessagesStatic(manager, new String[]{messageId});
            HeartbeatManager.INSTANCE.startTimer();
        }
        return result;
    }
}
