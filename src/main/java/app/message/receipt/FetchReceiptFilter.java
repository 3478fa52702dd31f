/*
 * Splits messages for fetchReceiptMessagesStatus. Receipts that can be settled locally are added
 * to the collected list as a side effect and the message is dropped; messages that pass need a
 * server fetch.
 */
package app.message.receipt;

import i.u.h.h.parcel.ConversationReadInfo;
import app.message.model.ChatMessage;

import java.util.List;

import io.reactivex.functions.Predicate;

public class FetchReceiptFilter implements Predicate<ChatMessage> {
  public final ReceiptManager receiptManager;
  public final String target;
  public final int targetType;
  public final List collected;

  public FetchReceiptFilter(ReceiptManager receiptManager, String target, int targetType, List collected) {
    this.receiptManager = receiptManager;
    this.target = target;
    this.targetType = targetType;
    this.collected = collected;
  }

  @Override
  public boolean test(final ChatMessage msg) throws Exception {
    // getReceiptStatus checks the cache first and then the database.
    ConversationReadInfo receipt = ReceiptManager.getReceiptStatus(receiptManager, target, targetType, msg.getSeq());
    if (ReceiptManager.isFromOthers(msg)) {

      // 对方发来的消息不从server拉, 没有回执时补一个默认回执.
      collected.add(receipt == null
              ? ReceiptManager.createReceipt(this.receiptManager,msg.getSeq(),msg.getTarget(),
                      msg.getTargetType(),
                      msg.getCategoryId(),false)
              : receipt);
      return false;
    }

    // An own message's receipt counts as settled when nobody is left unread or it was read within
    // the last 1000 ms. For example, unreadCount 2 with a readTime five seconds ago passes on to
    // the server.
    if (receipt != null
            && (receipt.getUnreadCount() == 0
            || ReceiptManager.isRecentSince(receiptManager,receipt.getReadTime()))) {
      // append db result
      collected.add(receipt);
      return false;
    }

    // 需要从server拉.
    return true;
  }
}
