package com.kwai.video.ksvodplayerkit.Logger;

/**
 * Where the player kit's log lines go, by level.
 */
public interface KSVodDebugLogger {
    void d(String tag, String msg, Throwable throwable);

    void e(String tag, String msg, Throwable throwable);

    void i(String tag, String msg, Throwable throwable);

    void v(String tag, String msg, Throwable throwable);

    void w(String tag, String msg, Throwable throwable);
}
