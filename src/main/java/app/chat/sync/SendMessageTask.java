/*
 * Defers inserting one ChatMessage into a conversation as a Callable, returning insertMessage's
 * Boolean when call() runs.
 */
package app.chat.sync;

import app.im.dispatch.ImManagerInternal;
import app.message.model.ChatMessage;

import java.util.concurrent.Callable;

public class SendMessageTask implements Callable<Boolean> {
    public final ImManagerInternal imClient;
    public final Conversation conversation;
    public final ChatMessage message;


    public SendMessageTask(ImManagerInternal imClient, Conversation conversation, ChatMessage message) {
        this.imClient = imClient;
        this.conversation = conversation;
        this.message = message;
    }


    @Override
    public Boolean call() throws Exception {
        // The stored client is used only to find its sub-business; the insert goes through the
        // instance that getInstance returns for that key.
        return ImManagerInternal.getInstance(ImManagerInternal.getSubBiz(imClient)).insertMessage(conversation.getTarget(), conversation.getTargetType(), message);
    }
}
