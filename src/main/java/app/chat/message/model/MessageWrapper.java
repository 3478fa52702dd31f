/*
 * Pairs a chat message with the message state read at wrap time. The state is a copied int, so
 * later changes to the message are not reflected unless the state field is reassigned.
 */
package app.chat.message.model;

import app.message.model.ChatMessage;

public class MessageWrapper {
    public ChatMessage msg;
    public int state;

    public static MessageWrapper wrap(ChatMessage msg) {
        if (msg == null) {
            throw new IllegalArgumentException("msg cannot be null.");
        }
        return new MessageWrapper(msg);
    }

    public MessageWrapper(ChatMessage msg) {
        this.msg = msg;
        this.state = msg.getMessageState();
    }

    public ChatMessage getMsg() {
        return msg;
    }

    public int getState() {
        return state;
    }
}
