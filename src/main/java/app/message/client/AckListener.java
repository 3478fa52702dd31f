package app.message.client;

/**
 * Receives the client seq of the acknowledged message.
 */
public interface AckListener {
    void onAck(long clientSeq);
}
