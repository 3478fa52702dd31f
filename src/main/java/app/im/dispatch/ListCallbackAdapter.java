/*
 * Bridges list-based ListListener events to a single-message MessageListenerAdapter by passing
 * only the first message, or null for an empty list. List outcomes are also reported to
 * MessageLogReporter under the chat manager's sub-business.
 */
package app.im.dispatch;

import app.chat.sync.ListListener;
import app.chat.sync.MessageListenerAdapter;
import app.chat.session.util.CollectionUtils;
import app.message.model.ChatMessage;
import im.sdk.logreport.MessageLogReporter;
import com.kwai.imsdk.internal.KwaiChatManager;

import java.util.List;

public class ListCallbackAdapter extends ListListener {
    public final KwaiChatManager manager;
    public final MessageListenerAdapter callback;
    public final long timestamp;

    public ListCallbackAdapter(KwaiChatManager manager, MessageListenerAdapter callback, long timestamp) {
        this.manager = manager;
        this.callback = callback;
        this.timestamp = timestamp;
    }

    @Override
    public void onAdded(List<ChatMessage> messages) {
        if (callback != null) {
            callback.onAdded(CollectionUtils.isEmpty(messages) ? null : messages.get(0));
        }
    }

    @Override
    public void onChanged(List<ChatMessage> messages) {
        if (callback != null) {
            // A changed list reaches the adapter as onMessageDeleted, and a non-empty change is
            // logged as a list success with the timestamp captured at construction.
            callback.onMessageDeleted(CollectionUtils.isEmpty(messages) ? null : messages.get(0));
        }
        if (!CollectionUtils.isEmpty(messages)) {
            MessageLogReporter.reportListSuccess(manager.mSubBiz, messages, timestamp);
        }
    }

    @Override
    public void onRemoved(List<ChatMessage> messages) {
        if (callback != null) {
            callback.onRemoved(CollectionUtils.isEmpty(messages) ? null : messages.get(0));
        }
    }

    @Override
    public void onLoaded(List<ChatMessage> messages, int code, String message) {
        if (callback != null) {
            // A load result goes to onMessageFailed with its code and message. The failure is
            // reported even when the callback is null or the list is empty.
            callback.onMessageFailed(CollectionUtils.isEmpty(messages) ? null : messages.get(0), code, message);
        }
        MessageLogReporter.reportListFailure(manager.mSubBiz, messages, code, message);
    }
}
