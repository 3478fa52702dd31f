package app.im.sdk.internal.result;

import app.message.model.ChatMessage;

import java.util.Collections;
import java.util.List;

/**
 * Outcome of loading messages: the result code (0 when loaded) and the messages.
 */
public class ListResult {

    private final int resultCode;
    private final List<ChatMessage> resultMessages;

    public ListResult(int resultCode, List<ChatMessage> resultMessages) {
        this.resultCode = resultCode;
        this.resultMessages = resultMessages == null ? Collections.<ChatMessage>emptyList() : resultMessages;
    }

    public int getResultCode() {
        return resultCode;
    }

    public List<ChatMessage> getResultMessages() {
        return resultMessages;
    }
}
