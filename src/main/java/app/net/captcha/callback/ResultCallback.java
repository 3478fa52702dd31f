package app.net.captcha.callback;

import i.o.f.r_2;

/**
 * Receives the single result object of an operation.
 */
public interface ResultCallback {
    void onResult(r_2 result);
}
