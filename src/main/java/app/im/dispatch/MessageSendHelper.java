/*
 * Holds one static method that takes a send listener, a message and a listener adapter; its body
 * is empty.
 */
package app.im.dispatch;

import app.chat.sync.MessageListenerAdapter;
import app.message.model.ChatMessage;
import com.kwai.imsdk.internal.KwaiChatManager;

public final class MessageSendHelper {
    public static void recordSendResult(KwaiChatManager.SendListener sendListener, ChatMessage message, MessageListenerAdapter messageListenerAdapter) {
    }
}
