package com.kwai.chat.components.mylogger;

/**
 * Output behind {@link MyLog}: gets every line that passes MyLog's level switches.
 * Levels: 1 verbose, 2 debug, 4 info, 8 warn, 16 error.
 */
public interface ILogger {

    void log(int level, String tag, String message, Throwable tr);

    void flush();
}
