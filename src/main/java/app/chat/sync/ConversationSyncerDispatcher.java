/*
 * Factory hook that tells BizDispatcher how to build a ConversationSyncer for a sub-business id.
 */
package app.chat.sync;

import com.kwai.chat.sdk.signal.BizDispatcher;

public final class ConversationSyncerDispatcher extends BizDispatcher<ConversationSyncer> {

  @Override
  public ConversationSyncer create(String subBiz) {
    return new ConversationSyncer(subBiz);
  }
}
