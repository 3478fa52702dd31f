package com.kwai.chat.kwailink.connect;

/**
 * A connection to the link server with its own message thread. All socket work is posted to that
 * thread; results come back through the {@link IConnectionCallback}.
 */
public interface IConnection {

    /** Starts the connection's thread. */
    boolean start();

    /** Closes the socket and ends the thread. */
    boolean stop();

    /** Connects (on the calling thread, which should be the connection's thread). */
    boolean connect(String serverIp, int serverPort, String proxyIp, int proxyPort, int timeoutMs, int mss);

    boolean disconnect();

    /** Queues bytes for sending; {@code timeoutMs} is the time allowed until they are sent. */
    boolean sendData(byte[] data, int seq, int timeoutMs);

    /** Posts a message to the connection's thread; false when it could not be queued. */
    boolean postMessage(int uMsg, Object lP, int wP, MsgProcessor processor);

    /** Makes the connection's thread check its state now. */
    void wakeUp();
}
