package com.kwai.chat.kwailink.data;

/**
 * Messages to pass through the link server to other client instances.
 */
public class PassThroughRequest {

    private final PassThroughRequestMsg[] messages;

    public PassThroughRequest(PassThroughRequestMsg[] messages) {
        this.messages = messages;
    }

    public PassThroughRequestMsg[] getMessages() {
        return messages;
    }
}
