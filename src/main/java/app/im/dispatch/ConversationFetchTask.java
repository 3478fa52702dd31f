/*
 * When called, runs a blocking message search for the keyword through the MessageClient of the
 * manager's subBiz, on the calling thread. Its Result type is the input that ResponseMapper
 * accepts.
 */
package app.im.dispatch;

import app.message.client.MessageClient;
import app.group.proto.SearchProto;
import im.conversation.result.Result;

import java.util.concurrent.Callable;

/**
 * do for search messages
 */
public class ConversationFetchTask implements Callable<Result<SearchProto.Batch>> {
  public final ImManagerInternal manager;
  public final String keyword;

  public ConversationFetchTask(ImManagerInternal manager, String keyword) {
    this.manager = manager;
    this.keyword = keyword;
  }

  @Override
  public Result<SearchProto.Batch> call() throws Exception {
    return MessageClient.get(ImManagerInternal.getSubBiz(manager)).searchMessages(keyword);
  }
}
