/*
 * Routes Handler messages by their what code to the callbacks registered with addCallback, and
 * falls back to a single catch-all callback when none matches. Returning false lets the Handler
 * process the message itself.
 */
package app.crash;

import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;

public class CallbackDispatcher implements Handler.Callback {
    public SparseArray<Handler.Callback> callbacks;
    public Handler.Callback fallbackCallback;
    public boolean dispatching = false;

    public void setFallbackCallback(Handler.Callback callback) {
        fallbackCallback = callback;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Avoiding reentrance bugs
        if (dispatching) {
            // A nested call made while a dispatch is in progress is declined instead of being
            // routed again.
            return false;
        }

        dispatching = true;
        try {
            if (callbacks != null) {
                int what = msg.what;
                Handler.Callback callback = callbacks.get(what);
                if (callback != null) {
                    return callback.handleMessage(msg);
                }
            }

            if (fallbackCallback != null) {
                return fallbackCallback.handleMessage(msg);
            }
        } finally {
            // Reset in finally so that an exception thrown by a callback does not leave the
            // dispatcher refusing every later message.
            dispatching = false;
        }

        return false;
    }

    public void addCallback(int what, Handler.Callback callback) {
        if (callbacks == null) {
            callbacks = new SparseArray<>();
        }
        // If a callback is already registered for this what code, SparseArray.append replaces it,
        // so only the last registration per code counts.
        callbacks.append(what, callback);
    }
}
