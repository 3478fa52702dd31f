package app.chat.sync;

import im.conversation.result.MessageListResult;

/**
 * Result of loading messages of a conversation as a MessageListResult.
 */
public interface MessagesResultCallback extends ErrorCallback {

    void onSuccess(MessageListResult result);
}
