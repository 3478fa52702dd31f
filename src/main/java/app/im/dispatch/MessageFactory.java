/*
 * Message builder contract: canSend tests a conversation, and buildMessage creates a ChatMessage
 * from a ClientSeqProvider.
 */
package app.im.dispatch;

import app.chat.sync.Conversation;
import app.im.model.ClientSeqProvider;
import app.message.model.ChatMessage;

public interface MessageFactory {
    boolean canSend(Conversation conversation);

    ChatMessage buildMessage(ClientSeqProvider seqProvider);
}
