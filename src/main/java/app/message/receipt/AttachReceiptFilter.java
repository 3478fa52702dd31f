/*
 * Decides, for each message, whether its read receipt still has to be looked up in the database by
 * attachReceiptFromDb. Messages the cache can settle get that receipt attached right away.
 */
package app.message.receipt;

import i.u.h.h.parcel.ConversationReadInfo;
import app.message.model.ChatMessage;

import io.reactivex.functions.Predicate;

public class AttachReceiptFilter implements Predicate<ChatMessage> {
  public final ReceiptManager receiptManager;
  public final int targetType;
  public final String target;

  public AttachReceiptFilter(ReceiptManager receiptManager,int targetType, String target) {
    this.receiptManager = receiptManager;
    this.targetType = targetType;
    this.target = target;
  }

  @Override
  public boolean test(final ChatMessage msg) throws Exception {
    // Reads the cache directly rather than through loadReceipt, so no per-message database query
    // happens here; the lookup is left to the later batch query.
    ConversationReadInfo receipt = receiptManager.receiptCache.get(ReceiptManager.cacheKey(targetType, target, msg.getSeq()));
    if (!ReceiptManager.isFromOthers(msg)) {
      if (receipt == null ||
              !(receipt.getUnreadCount() == 0L
                      || ReceiptManager.isRecentSince(receiptManager,receipt.getReadTime()))) {
        return true;
      }

      msg.setReceiptStatus(receipt);
      return false;
    }

    // 对方发来的消息先绑定缓存或默认回执, 缓存里没有时仍需查库.
    msg.setReceiptStatus(receipt != null ? receipt : ReceiptManager.createReceipt(receiptManager, msg.getSeq(), msg.getTarget(),
            msg.getTargetType(), msg.getCategoryId(), false));
    return receipt == null;
  }
}
