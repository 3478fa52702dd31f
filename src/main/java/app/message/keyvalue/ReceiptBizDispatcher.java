/*
 * Supplies the dispatcher with a new ReceiptBiz built from each requested key string.
 */
package app.message.keyvalue;

import com.kwai.chat.sdk.signal.BizDispatcher;

public final class ReceiptBizDispatcher extends BizDispatcher<ReceiptBiz> {

    @Override
    public ReceiptBiz create(String string) {
        return new ReceiptBiz(string);
    }
}
