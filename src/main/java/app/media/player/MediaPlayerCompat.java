/*
 * Subclasses MediaPlayer and, on API levels below 23, hooks the player's internal event Handler
 * with a MediaPlayerFixCallback. Any Throwable thrown while an event is handled is then caught and
 * logged as an analytics event instead of propagating.
 */
package app.media.player;

import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import app.reflect.ReflectUtils;

import im.sdk.evmero.Analytics;

/**
 * 在 API 23 以下替换 MediaPlayer 内部事件 Handler 的回调，
 * 捕获处理消息时抛出的异常并上报
 */
public class MediaPlayerCompat extends MediaPlayer {
    public static final String TAG = "MediaPlayerCompat";

    private void fixEventHandler() {
        try {
            // If the lookup or the assignment throws, the catch below swallows it and the player
            // behaves as a plain MediaPlayer.
            Handler originalHandler = (Handler) ReflectUtils.getField(this, "mEventHandler");
            if (originalHandler != null) {
                Handler.Callback parentCallback = new MediaPlayerFixCallback(originalHandler);
                // Handler.dispatchMessage consults mCallback first and skips handleMessage when it
                // returns true, so each event runs once, through the guarded path.
                ReflectUtils.setField(originalHandler, "mCallback", parentCallback);
            }
        } catch (Throwable e) {
            //DO NOT HANDLE THE ERROR, if we could not fix it, let it go.
        }
    }

    /**
     * Returns true whether or not handling threw; on failure only the exception message is
     * recorded, under the key "message".
     */
    public static boolean handleMessageSafely(Handler handler, Message message) {
        try {
            handler.handleMessage(message);
        } catch (Throwable e) {
            Bundle b = new Bundle();
            b.putString("message", e.getMessage());
            Analytics.get().logEvent("MEDIA_PLAYER_FIXED", b);
        }
        return true;
    }

    public MediaPlayerCompat() {
        // Running in the constructor installs the hook before the player dispatches any event.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            fixEventHandler();
        }
    }
}
