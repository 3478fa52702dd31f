/*
 * Callback for raw data: a byte buffer, its size and a channel name.
 */
package app.im.model;

public interface MessageListener {
    void onData(byte[] data, int size, String channel);
}
