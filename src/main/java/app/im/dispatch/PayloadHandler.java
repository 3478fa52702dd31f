/*
 * Single callback that takes a raw payload with its command and encryption string.
 */
package app.im.dispatch;

/**
 * im发送工具
 */
public interface PayloadHandler {

  void handlePayload(byte[] payload, int cmd, String encryption);
}
