package com.kwai.chat.kwailink.connect;

/**
 * Events of a connection to the link server, called on the connection's threads.
 */
public interface IConnectionCallback {

    boolean onStart();

    boolean onConnect(boolean succ, int errCode);

    boolean onDisconnect();

    boolean onError(int errCode);

    boolean onRecv(byte[] byteBuffer);

    boolean onSendBegin(int seq);

    boolean onSendEnd(int seq);

    boolean onTimeOut(int seq, int reason);
}
