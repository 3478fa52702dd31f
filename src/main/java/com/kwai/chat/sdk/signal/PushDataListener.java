package com.kwai.chat.sdk.signal;

/**
 * Takes the pushed signals of one sub-business: isAcceptCmd tells whether a command is handled,
 * handlePush receives its payload.
 */
public interface PushDataListener {
    boolean isAcceptCmd(String cmd);

    void handlePush(String cmd, byte[] data);
}
