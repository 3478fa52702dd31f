/*
 * Overrides the deleted and failed message callbacks with empty bodies so both events are ignored;
 * other callbacks keep the adapter's behaviour.
 */
package app.im.dispatch;

import app.chat.sync.MessageListenerAdapter;
import app.message.model.ChatMessage;
import androidx.annotation.Nullable;

public final class EmptyMessageCallback extends MessageListenerAdapter {
    @Override
    public void onMessageDeleted(ChatMessage msg) {
    }

    @Override
    public void onMessageFailed(@Nullable ChatMessage t, int errorCode, String errorMsg) {
    }
}
