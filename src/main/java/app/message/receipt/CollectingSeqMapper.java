/*
 * Maps a message to its seq while appending the message itself to the collected list, so in
 * sendReadReceipts the message list lines up in order with the seq list.
 */
package app.message.receipt;

import app.message.model.ChatMessage;

import java.util.List;

import io.reactivex.functions.Function;

public class CollectingSeqMapper implements Function<ChatMessage, Long> {
  public final ReceiptManager receiptManager;
  public final List collected;

  public CollectingSeqMapper(ReceiptManager receiptManager, List collected) {
    this.receiptManager = receiptManager;
    this.collected = collected;
  }

  @Override
  public Long apply(ChatMessage msg) throws Exception {
    collected.add(msg);
    return msg.getSeq();
  }
}
