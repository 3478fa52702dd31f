/*
 * Maps a message that FetchReceiptFilter let through to its seq, which fetchReceiptMessagesStatus
 * then asks the server about.
 */
package app.message.receipt;

import app.message.model.ChatMessage;

import io.reactivex.functions.Function;

public class SeqMapperForFetch implements Function<ChatMessage, Long> {
  public final ReceiptManager receiptManager;

  public SeqMapperForFetch(ReceiptManager receiptManager) {
    this.receiptManager = receiptManager;
  }

  @Override
  public Long apply(final ChatMessage msg) {
    return msg.getSeq();
  }
}
