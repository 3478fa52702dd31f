package app.im.model;

import e.b.G;

/**
 * Single-method callback taking a key and two integer values.
 */
public interface SignalSender {
    void onEvent(@G String key, int code, int extra);
}
