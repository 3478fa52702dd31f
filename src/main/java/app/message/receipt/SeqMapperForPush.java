/*
 * Maps a message that PendingReceiptFilter let through to its seq, for the server fetch in
 * syncReceiptDetails.
 */
package app.message.receipt;

import app.message.model.ChatMessage;

import io.reactivex.functions.Function;

public class SeqMapperForPush implements Function<ChatMessage, Long> {
  public final ReceiptManager receiptManager;

  public SeqMapperForPush(ReceiptManager receiptManager) {
    this.receiptManager = receiptManager;
  }

  @Override
  public Long apply(ChatMessage msg) {
    return msg.getSeq();
  }
}
