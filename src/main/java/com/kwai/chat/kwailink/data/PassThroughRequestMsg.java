package com.kwai.chat.kwailink.data;

/**
 * One pass-through message: the instance it goes to, the command and the payload.
 */
public class PassThroughRequestMsg {

    private final PassThroughInstance instance;
    private final String command;
    private final byte[] payload;

    public PassThroughRequestMsg(PassThroughInstance instance, String command, byte[] payload) {
        this.instance = instance;
        this.command = command;
        this.payload = payload;
    }

    public PassThroughInstance getInstance() {
        return instance;
    }

    public String getCommand() {
        return command;
    }

    public byte[] getPayload() {
        return payload;
    }
}
