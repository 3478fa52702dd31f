/*
 * Single-method callback that receives a list of chat messages.
 */
package app.chat.message;

import app.message.model.ChatMessage;

import java.util.List;

public interface MessageListCallback {

	void onMessageList(List<ChatMessage> messages);
}
