/*
 * Handler.Callback that sends every message to the wrapped handler through
 * MediaPlayerCompat.handleMessageSafely. It always returns true, so the dispatching Handler treats
 * the message as consumed and does not run its own handleMessage again.
 */
package app.media.player;

import android.os.Handler;
import android.os.Message;

/**
 * 将消息转交原 Handler 处理，并捕获其中抛出的异常
 */
public final class MediaPlayerFixCallback implements Handler.Callback {
    private final Handler handler;

    public MediaPlayerFixCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        MediaPlayerCompat.handleMessageSafely(this.handler, msg);
        return true;
    }
}
