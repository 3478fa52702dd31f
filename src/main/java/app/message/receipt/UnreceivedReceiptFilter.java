/*
 * Passes only messages from others that have no receipt in the store for this target and seq,
 * which are the ones sendReadReceipts still has to report. The cache is not checked, so each
 * message costs one store lookup.
 */
package app.message.receipt;

import app.message.keyvalue.ReceiptBiz;
import app.message.model.ChatMessage;

import io.reactivex.functions.Predicate;

public class UnreceivedReceiptFilter implements Predicate<ChatMessage> {
  public final ReceiptManager receiptManager;
  public final String target;
  public final int targetType;

  public UnreceivedReceiptFilter(ReceiptManager receiptManager, String target, int targetType) {
    this.receiptManager = receiptManager;
    this.target = target;
    this.targetType = targetType;
  }

  @Override
  public boolean test(ChatMessage msg) {
    return ReceiptManager.isFromOthers(msg)
            && ReceiptBiz.get(ReceiptManager.getSubBiz(receiptManager))
                  .getReceiptBySeq(target, targetType, msg.getSeq()) == null;
  }

}
