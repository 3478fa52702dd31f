/*
 * Creates a ReceiptManager bound to the subBiz the dispatcher is asked for.
 */
package app.message.receipt;

import com.kwai.chat.sdk.signal.BizDispatcher;

public final class ReceiptManagerDispatcher extends BizDispatcher<ReceiptManager> {
  @Override
  public ReceiptManager create(String subBiz) {
    return new ReceiptManager(subBiz);
  }
}
