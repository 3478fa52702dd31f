/*
 * Receives batches of chat messages tagged with one of three TYPE constants.
 */
package app.message.client;

import app.message.model.ChatMessage;

import java.util.List;

public interface MessageListener {

    int TYPE_FIRST = 1;
    int TYPE_SECOND = 2;
    int TYPE_THIRD = 3;

    void onMessages(int type, List<ChatMessage> messageList);
}
