/*
 * Maps a message that AttachReceiptFilter let through to its seq, for the batched store query in
 * attachReceiptFromDb.
 */
package app.message.receipt;

import app.message.model.ChatMessage;

import io.reactivex.functions.Function;

public class SeqMapperForAttach implements Function<ChatMessage, Long>
{
  public final ReceiptManager receiptManager;

  public SeqMapperForAttach(ReceiptManager receiptManager) {
    this.receiptManager = receiptManager;
  }

  @Override
  public Long apply(final ChatMessage msg) {
    return msg.getSeq();
  }
}
