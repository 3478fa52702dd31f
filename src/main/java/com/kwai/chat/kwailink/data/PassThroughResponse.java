package com.kwai.chat.kwailink.data;

/**
 * Answer to a pass-through request: how many instances were addressed, how many got the message, and
 * the result per message.
 */
public class PassThroughResponse {

    private int instanceNum;
    private int passSuccNum;
    private PassThroughResponseMsg[] messages;

    public int getInstanceNum() {
        return instanceNum;
    }

    public void setInstanceNum(int instanceNum) {
        this.instanceNum = instanceNum;
    }

    public int getPassSuccNum() {
        return passSuccNum;
    }

    public void setPassSuccNum(int passSuccNum) {
        this.passSuccNum = passSuccNum;
    }

    public PassThroughResponseMsg[] getMessages() {
        return messages;
    }

    public void setMessages(PassThroughResponseMsg[] messages) {
        this.messages = messages;
    }
}
