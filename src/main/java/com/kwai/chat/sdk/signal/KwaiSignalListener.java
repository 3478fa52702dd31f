package com.kwai.chat.sdk.signal;

/**
 * Gets the signals the server pushes to a sub-business: the user they are for, the command and the
 * payload.
 */
public interface KwaiSignalListener {

    void onSignalReceive(String uid, String command, byte[] payload);
}
