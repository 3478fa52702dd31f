package app.message.dispatch;

import app.message.model.ChatMessage;

/**
 * Receives each message that ConversationSession.dispatchMessage hands on.
 */
public interface MessageCallback {
    void onMessage(ChatMessage message);
}
