package app.chat.sync;

import java.util.List;

import app.message.model.ChatMessage;

/**
 * Result of loading a page of messages: whether there are more, and the page.
 */
public interface LoadCallback extends ErrorCallback {

    void onSuccess(boolean hasMore, List<ChatMessage> messages);
}
