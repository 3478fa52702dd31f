/*
 * Callable that captures every input of one request at construction. When called, it passes them
 * to searchMessage on the sub-business MessageClient and returns that Result.
 */
package app.im.dispatch;

import app.group.proto.SearchProto;
import app.chat.sync.Conversation;
import app.message.client.MessageClient;
import im.conversation.result.Result;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * All fields are final and set once, so each run of call repeats an identical request.
 */
public class SendMessageTask implements Callable<Result<SearchProto.MessageList>> {
    public final ImManagerInternal manager;
    public final Conversation conversation;
    public final String uuid;
    public final List receivers;
    public final String filePath;
    public final int msgType;
    public final long startTime;
    public final long fileSize;
    public final String extra;

    public SendMessageTask(ImManagerInternal manager, Conversation conversation, String uuid, List receivers,
                           String filePath, int msgType, long startTime, long fileSize, String extra) {
        this.manager = manager;
        this.conversation = conversation;
        this.uuid = uuid;
        this.receivers = receivers;
        this.filePath = filePath;
        this.msgType = msgType;
        this.startTime = startTime;
        this.fileSize = fileSize;
        this.extra = extra;
    }

    @Override
    public Result<SearchProto.MessageList> call() throws Exception {
        // Arguments keep constructor order except the manager, which only selects the client
        // through its sub-business; exceptions are not caught here.
        return MessageClient.get(ImManagerInternal.getSubBiz(manager)).searchMessage(conversation, uuid, receivers, filePath, msgType, startTime, fileSize, extra);
    }
}
