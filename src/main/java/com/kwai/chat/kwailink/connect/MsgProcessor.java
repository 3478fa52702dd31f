package com.kwai.chat.kwailink.connect;

/**
 * Handles the messages posted to a connection's thread.
 */
public interface MsgProcessor {

    void onMsgProc(int uMsg, Object lP, int wP);
}
