/*
 * Creates a MessageManager bound to the subBiz the dispatcher is asked for.
 */
package app.message.receipt;

import com.kwai.chat.sdk.signal.BizDispatcher;

public final class SyncManagerDispatcher extends BizDispatcher<MessageManager> {
  @Override
  public MessageManager create(String subBiz) {
    return new MessageManager(subBiz);
  }
}
