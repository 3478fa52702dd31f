/*
 * Handles incoming message batches. Each batch resolves a status, prepares copies of the messages
 * and sends receipts for them. It then updates the open chat manager, dispatches to listeners and
 * posts a status task to the main scheduler.
 */
package app.im.dispatch;

import com.kwai.imsdk.internal.KwaiChatManager;

import app.message.client.MessageListener;
import app.chat.session.util.IoScheduler;
import app.chat.session.util.MessageUtils;
import app.message.model.ChatMessage;
import androidx.annotation.CheckResult;
import io.reactivex.Observable;

import java.util.List;

public class MessageSyncListener implements MessageListener {
    public final ImManagerInternal manager;

    public MessageSyncListener(ImManagerInternal manager) {
        this.manager = manager;
    }

    @CheckResult
    private int resolveStatus(int status, List<ChatMessage> messages) {
        if (status == 1) {
            return 1;
        } else if (status == 3) {
            return 3;
        } else {
            boolean allRead = Observable.fromIterable(messages)
                    .all(new ReceiptCheck(this))
                    .blockingGet();
            if (allRead) {
                return 3;
            }
            return 2;
        }
    }

    @Override
    public void onMessages(int status, List<ChatMessage> messages) {
        // 处理状态
        int resolved = resolveStatus(status, messages);

        List copied = MessageUtils.prepareMessages(ImManagerInternal.getSubBiz(manager), messages);
        MessageUtils.sendReceipts(ImManagerInternal.getSubBiz(manager), copied);

        // the open conversation's manager keeps the list its screen shows
        KwaiChatManager chatManager = ImManagerInternal.getChatManager(manager);
        if (chatManager != null) {
            // The chat manager gets the raw status, while the main-thread task below gets the
            // resolved one.
            chatManager.update(status, copied);
        }
        // 回调处理
        ImManagerInternal.dispatchMessagesStatic(manager, status, copied);
        IoScheduler.MAIN.scheduleDirect(new DispatchStatusTask(this, resolved, copied));
    }
}
