package lib.sdk.logcore.api.logger;

import app.AppContextHolder;

/**
 * A tagged text logger of the SDKs (verbose, debug, info, warn, error). As the app's middleware
 * logger it also takes events, which it writes as info lines.
 */
public interface Logger2 extends AppContextHolder.Logger {
    void v(String msg);

    void v(String tag, String msg);

    void v(String tag, String msg, Throwable tr);

    void d(String msg);

    void d(String tag, String msg);

    void d(String tag, String msg, Throwable tr);

    void i(String msg);

    void i(String tag, String msg);

    void i(String tag, String msg, Throwable tr);

    void w(String msg);

    void w(String tag, String msg);

    void w(String tag, String msg, Throwable tr);

    void e(String msg);

    void e(String tag, String msg);

    void e(String msg, Throwable tr);

    void e(String tag, String msg, Throwable tr);

    void e(Throwable tr);

    @Override
    default void log(Object event) {
        i("event", String.valueOf(event), null);
    }
}
