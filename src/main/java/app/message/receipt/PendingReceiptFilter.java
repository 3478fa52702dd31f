package app.message.receipt;

import i.u.h.h.parcel.ConversationReadInfo;
import app.message.model.ChatMessage;

import io.reactivex.functions.Predicate;

/**
 * Keeps only the user's own messages that have no receipt, or whose receipt is still incomplete and
 * was not read within the last second.
 */
public class PendingReceiptFilter implements Predicate<ChatMessage> {
  public final ReceiptManager receiptManager;
  public final String target;
  public final int targetType;

  public PendingReceiptFilter(ReceiptManager receiptManager, String target, int targetType) {
    this.receiptManager = receiptManager;
    this.target = target;
    this.targetType = targetType;
  }

  @Override
  public boolean test(final ChatMessage msg) throws Exception {
    final ConversationReadInfo readReceipt = ReceiptManager.getReceiptStatus(receiptManager, this.target, this.targetType, msg.getSeq());
    return !ReceiptManager.isFromOthers(msg)
            && (readReceipt == null
            || !(readReceipt.getUnreadCount() == 0
            || ReceiptManager.isRecentSince(receiptManager,readReceipt.getReadTime())));
  }
}
