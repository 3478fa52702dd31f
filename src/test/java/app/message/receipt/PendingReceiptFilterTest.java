package app.message.receipt;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kuaishou.athena.testing.AppTestRunner;
import com.kwai.chat.sdk.signal.KwaiSignalManager;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.message.model.ChatMessage;
import app.message.model.TextMessage;
import i.u.h.h.parcel.ConversationReadInfo;

/** Syncing receipts asks the server again only about the user's own messages whose receipt is still pending. */
@RunWith(AppTestRunner.class)
public class PendingReceiptFilterTest {
    @Test
    public void aPendingReceiptIsAskedForAgainAndACompleteOneIsNot() throws Exception {
        ReceiptManager receipts = new ReceiptManager(null);
        PendingReceiptFilter filter = new PendingReceiptFilter(receipts, "1002", 0);

        receipts.receiptCache.put(ReceiptManager.cacheKey(0, "1002", 7), new ConversationReadInfo("1002", 0, 7).setUnreadCount(1));
        receipts.receiptCache.put(ReceiptManager.cacheKey(0, "1002", 8), new ConversationReadInfo("1002", 0, 8).setReadCount(1));

        assertTrue(filter.test(own(7)));
        assertFalse(filter.test(own(8)));
    }

    private static ChatMessage own(long seq) {
        ChatMessage m = new TextMessage(0, "1002", "sent", null);
        m.setSender(KwaiSignalManager.INSTANCE.getClientUserInfo().getUserId());
        m.setSeq(seq);
        return m;
    }
}
