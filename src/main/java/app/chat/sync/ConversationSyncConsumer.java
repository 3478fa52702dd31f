/*
 * Handles each throttled SyncEvent from ConversationSyncer. It counts the sub-business's
 * conversations in the event's category, then writes that count into the aggregate session named
 * by the event's resolved category id. The write goes through the ConversationManager for the
 * event's target name.
 */
package app.chat.sync;

import app.chat.sync.ConversationSyncer.SyncEvent;
import app.message.keyvalue.ConversationBiz;
import app.message.receipt.ConversationManager;

import io.reactivex.functions.Consumer;

public class ConversationSyncConsumer implements Consumer<SyncEvent> {
  public final ConversationSyncer syncer;

  public ConversationSyncConsumer(ConversationSyncer syncer) {
    this.syncer = syncer;
  }

  @Override
  public void accept(SyncEvent event) throws Exception {
    int count = ConversationBiz.get(SyncEvent.getSubBiz(event))
        .countByCategory(SyncEvent.getCategoryId(event));
    ConversationManager.getInstance(SyncEvent.getTargetName(event))
        .updateAggregateSession(SyncEvent.getSubBiz(event),
            SyncEvent.getResolvedCategoryId(event),
            count);
  }
}
